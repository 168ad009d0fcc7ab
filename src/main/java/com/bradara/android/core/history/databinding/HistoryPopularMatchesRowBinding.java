/*
 * Wraps a row with a title and a view pager of popular matches. inflate builds the layout, and
 * bind finds the title and then the pager. The binding exposes both with the linear-layout root,
 * and a missing view stops binding with an exception naming its id.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_popular_matches_row that the code uses.
 */
public final class HistoryPopularMatchesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyPopularMatchesTitle;

  @NonNull
  public final ViewPager viewPager;

  public HistoryPopularMatchesRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyPopularMatchesTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.historyPopularMatchesTitle = historyPopularMatchesTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPopularMatchesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no layout params made by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPopularMatchesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_popular_matches_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPopularMatchesRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message below names whichever view was missing; the initial
    // zero is never used for the name.
    int id = 0;
    missingId: {
      id = R.id.history_popular_matches_title;
      TextView historyPopularMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyPopularMatchesTitle == null) {
        break missingId;
      }

      // Checked only once the title exists; a layout with a title but no pager fails here with
      // view_pager in the message.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new HistoryPopularMatchesRowBinding((LinearLayout) rootView, historyPopularMatchesTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
