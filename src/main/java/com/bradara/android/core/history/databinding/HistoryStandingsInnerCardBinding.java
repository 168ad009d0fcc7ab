/*
 * Ties the inner standings card layout to typed fields: a LinearLayout root with a TextView for
 * the group number and a nested LinearLayout for the rows. Inflation always goes through bind,
 * which looks up both children. bind returns a binding only when both are present and otherwise
 * throws with the resource name of the missing one.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_standings_inner_card that the code uses.
 */
public final class HistoryStandingsInnerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyStandingsGroupNumber;

  @NonNull
  public final LinearLayout historyStandingsContent;

  public HistoryStandingsInnerCardBinding(@NonNull LinearLayout rootView, @NonNull TextView historyStandingsGroupNumber, @NonNull LinearLayout historyStandingsContent) {
    this.rootView = rootView;
    this.historyStandingsGroupNumber = historyStandingsGroupNumber;
    this.historyStandingsContent = historyStandingsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStandingsInnerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStandingsInnerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the parent only lends its layout params. When attachToParent is
    // true, the root is added by hand on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_standings_inner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStandingsInnerCardBinding bind(@NonNull View rootView) {
    // The group number is looked up before the content container. When both are missing, the group
    // number's name is the one in the exception.
    int id = 0;
    missingId: {
      id = R.id.history_standings_group_number;
      TextView historyStandingsGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (historyStandingsGroupNumber == null) {
        break missingId;
      }
      id = R.id.history_standings_content;
      LinearLayout historyStandingsContent = ViewBindings.findChildViewById(rootView, id);
      if (historyStandingsContent == null) {
        break missingId;
      }

      // The content container is a child LinearLayout found by id. It is distinct from the root,
      // which must also be a LinearLayout for this cast to succeed.
      return new HistoryStandingsInnerCardBinding((LinearLayout) rootView, historyStandingsGroupNumber, historyStandingsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
