/*
 * Binds the match-day header: a RelativeLayout root holding a filter spinner and a left and a
 * right title. inflate builds item_match_day_header and hands its root to bind. bind finds the
 * three children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemMatchDayHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner matchDayFilterSpinner;

  @NonNull
  public final TextView matchDayTitle;

  @NonNull
  public final TextView matchDayTitleRight;

  private ItemMatchDayHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner matchDayFilterSpinner, @NonNull TextView matchDayTitle,
      @NonNull TextView matchDayTitleRight) {
    this.rootView = rootView;
    this.matchDayFilterSpinner = matchDayFilterSpinner;
    this.matchDayTitle = matchDayTitle;
    this.matchDayTitleRight = matchDayTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_match_day_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDayHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds its resource id for the error message.
    int id;
    // Lookups run spinner, title, then right title. If only match_day_title is absent, the spinner
    // is found, id is left at R.id.match_day_title, and the right title is never searched.
    missingId: {
      id = R.id.match_day_filter_spinner;
      Spinner matchDayFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (matchDayFilterSpinner == null) {
        break missingId;
      }

      id = R.id.match_day_title;
      TextView matchDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchDayTitle == null) {
        break missingId;
      }

      id = R.id.match_day_title_right;
      TextView matchDayTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (matchDayTitleRight == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException even
      // after all three children were found.
      return new ItemMatchDayHeaderBinding((RelativeLayout) rootView, matchDayFilterSpinner,
          matchDayTitle, matchDayTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
