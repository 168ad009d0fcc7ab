/*
 * Wraps the all-seasons card layout. inflate builds it, and bind looks up the title text and then
 * the grid, failing on the first one that is missing. The binding then exposes both views and the
 * linear-layout root to the code that fills the card.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_all_seasons_card that the code uses.
 */
public final class HistoryAllSeasonsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyAllSeasonsTitle;

  @NonNull
  public final GridView historyAllSeasonsGrid;

  public HistoryAllSeasonsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView historyAllSeasonsTitle, @NonNull GridView historyAllSeasonsGrid) {
    this.rootView = rootView;
    this.historyAllSeasonsTitle = historyAllSeasonsTitle;
    this.historyAllSeasonsGrid = historyAllSeasonsGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAllSeasonsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAllSeasonsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_all_seasons_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAllSeasonsCardBinding bind(@NonNull View rootView) {
    // Starts at zero only to be definitely assigned; each lookup overwrites it before any break,
    // so the exception names the view that failed.
    int id = 0;
    missingId: {
      id = R.id.history_all_seasons_title;
      TextView historyAllSeasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyAllSeasonsTitle == null) {
        break missingId;
      }
      // Reached only when the title was found; if the grid is missing, id still holds the grid's
      // id and the message reads like "Missing required view with ID:
      // <package>:id/history_all_seasons_grid".
      id = R.id.history_all_seasons_grid;
      GridView historyAllSeasonsGrid = ViewBindings.findChildViewById(rootView, id);
      if (historyAllSeasonsGrid == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new HistoryAllSeasonsCardBinding((LinearLayout) rootView, historyAllSeasonsTitle, historyAllSeasonsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
