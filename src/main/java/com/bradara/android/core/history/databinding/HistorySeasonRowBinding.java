/*
 * Wraps the season picker card: a text link to all seasons, a divider and a recycler view of
 * seasons under a card root. bind looks them up in that order and stops at the first missing one.
 * The finished binding exposes all three views to the code that fills the card.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_season_row that the code uses.
 */
public final class HistorySeasonRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView historySeasonPickerAllSeasons;

  @NonNull
  public final View historySeasonPickerDivider;

  @NonNull
  public final RecyclerView historySeasonPickerRecyclerView;

  /**
   * The parameters run divider, all-seasons text, root, then recycler view, an order that differs
   * from the fields; bind follows it, and a direct call must as well.
   */
  public HistorySeasonRowBinding(@NonNull View historySeasonPickerDivider, @NonNull TextView historySeasonPickerAllSeasons, @NonNull CardView rootView, @NonNull RecyclerView historySeasonPickerRecyclerView) {
    this.historySeasonPickerDivider = historySeasonPickerDivider;
    this.historySeasonPickerAllSeasons = historySeasonPickerAllSeasons;
    this.rootView = rootView;
    this.historySeasonPickerRecyclerView = historySeasonPickerRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySeasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySeasonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_season_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySeasonRowBinding bind(@NonNull View rootView) {
    // Zero only satisfies definite assignment; each lookup sets id first, so the message names the
    // view that was missing.
    int id = 0;
    missingId: {
      id = R.id.history_season_picker_all_seasons;
      TextView historySeasonPickerAllSeasons = ViewBindings.findChildViewById(rootView, id);
      if (historySeasonPickerAllSeasons == null) {
        break missingId;
      }
      id = R.id.history_season_picker_divider;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View historySeasonPickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (historySeasonPickerDivider == null) {
        break missingId;
      }
      // Reached only after the text and the divider were found. For example, a card without its
      // list throws naming history_season_picker_recycler_view.
      id = R.id.history_season_picker_recycler_view;
      RecyclerView historySeasonPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historySeasonPickerRecyclerView == null) {
        break missingId;
      }

      // Casts the root to CardView here, after all three lookups succeed, so a root of another
      // type fails with ClassCastException.
      return new HistorySeasonRowBinding(historySeasonPickerDivider, historySeasonPickerAllSeasons, (CardView) rootView, historySeasonPickerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
