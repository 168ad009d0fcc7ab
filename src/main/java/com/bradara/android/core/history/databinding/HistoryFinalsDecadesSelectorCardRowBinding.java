/*
 * Wraps a card row that holds one spinner. inflate builds the layout, and bind finds the spinner
 * below the card root or throws an exception naming its id. The spinner is public for callers, and
 * the card is reached through getRoot.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_finals_decades_selector_card_row that the code uses.
 */
public final class HistoryFinalsDecadesSelectorCardRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Spinner spinner;

  public HistoryFinalsDecadesSelectorCardRowBinding(@NonNull CardView rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFinalsDecadesSelectorCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFinalsDecadesSelectorCardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so that the inflated card, not parent, comes back; parent
    // only lends layout params, and addView then attaches the card when asked.
    View root = inflater.inflate(R.layout.history_finals_decades_selector_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFinalsDecadesSelectorCardRowBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.spinner;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no child has the id; the next check turns that null into the exception below.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new HistoryFinalsDecadesSelectorCardRowBinding((CardView) rootView, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
