package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of R.layout.statistics_card_inner_row_view that the code uses.
 */
public final class StatisticsCardInnerRowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout historyStatisticsViewContentLayout;

  @NonNull
  public final View historyStatsDivider;

  @NonNull
  public final TextView historyStatsItemTitle;

  @NonNull
  public final LinearLayout historyStatsViewContainer;

  public StatisticsCardInnerRowViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout historyStatisticsViewContentLayout, @NonNull View historyStatsDivider, @NonNull TextView historyStatsItemTitle, @NonNull LinearLayout historyStatsViewContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.historyStatisticsViewContentLayout = historyStatisticsViewContentLayout;
    this.historyStatsDivider = historyStatsDivider;
    this.historyStatsItemTitle = historyStatsItemTitle;
    this.historyStatsViewContainer = historyStatsViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsCardInnerRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsCardInnerRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistics_card_inner_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsCardInnerRowViewBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.cardView;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.history_statistics_view_content_layout;
      LinearLayout historyStatisticsViewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyStatisticsViewContentLayout == null) {
        break missingId;
      }
      id = R.id.history_stats_divider;
      View historyStatsDivider = ViewBindings.findChildViewById(rootView, id);
      if (historyStatsDivider == null) {
        break missingId;
      }
      id = R.id.history_stats_item_title;
      TextView historyStatsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyStatsItemTitle == null) {
        break missingId;
      }
      id = R.id.history_stats_view_container;
      LinearLayout historyStatsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyStatsViewContainer == null) {
        break missingId;
      }

      return new StatisticsCardInnerRowViewBinding((ConstraintLayout) rootView, cardView, historyStatisticsViewContentLayout, historyStatsDivider, historyStatsItemTitle, historyStatsViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
