/*
 * Ties the standings card layout, a CardView holding a title TextView and a ViewPager, to typed
 * fields. Both inflate overloads end in bind, which looks up each required child by id. bind then
 * either builds the binding or throws, naming the first id it could not find. Callers keep the
 * binding and reach the views through its fields and getRoot.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_standings_card that the code uses.
 */
public final class HistoryStandingsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historyStandingsTitle;

  @NonNull
  public final ViewPager historyStandingsViewPager;

  public HistoryStandingsCardBinding(@NonNull CardView rootView, @NonNull TextView historyStandingsTitle, @NonNull ViewPager historyStandingsViewPager) {
    this.rootView = rootView;
    this.historyStandingsTitle = historyStandingsTitle;
    this.historyStandingsViewPager = historyStandingsViewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStandingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStandingsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_standings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStandingsCardBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the missing view. The title
    // is checked first, so it is the one reported when both are absent.
    int id = 0;
    missingId: {
      id = R.id.history_standings_title;
      TextView historyStandingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyStandingsTitle == null) {
        break missingId;
      }
      id = R.id.history_standings_view_pager;
      ViewPager historyStandingsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (historyStandingsViewPager == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new HistoryStandingsCardBinding((CardView) rootView, historyStandingsTitle, historyStandingsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
