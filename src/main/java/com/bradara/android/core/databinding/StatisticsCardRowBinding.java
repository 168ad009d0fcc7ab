/*
 * Binds a statistics card whose CardView root holds a title and a WrapContentHeightViewPager.
 * inflate creates the card detached, optionally adds it to the parent, and passes it to bind. bind
 * finds the two children by id and throws a NullPointerException naming the first id it can't
 * find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.WrapContentHeightViewPager;

/**
 * Holds the views of statistics_card_row that the code uses.
 */
public final class StatisticsCardRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyStatsTitle;

  @NonNull
  public final WrapContentHeightViewPager historyStatsViewPager;

  public StatisticsCardRowBinding(@NonNull CardView rootView, @NonNull TextView historyStatsTitle, @NonNull WrapContentHeightViewPager historyStatsViewPager) {
    this.rootView = rootView;
    this.historyStatsTitle = historyStatsTitle;
    this.historyStatsViewPager = historyStatsViewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card detached, so the returned view is the card itself; the parent,
    // when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.statistics_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsCardRowBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the pager, and when the block is left early, id holds
    // whichever lookup failed.
    missingId: {
      id = R.id.history_stats_title;
      TextView historyStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyStatsTitle == null) {
        break missingId;
      }

      id = R.id.history_stats_view_pager;
      WrapContentHeightViewPager historyStatsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyStatsViewPager == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new StatisticsCardRowBinding((CardView) rootView, historyStatsTitle, historyStatsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
