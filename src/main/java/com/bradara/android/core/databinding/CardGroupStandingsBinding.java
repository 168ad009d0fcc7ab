/*
 * Wraps the card_group_standings CardView and the StandingsView inside it. inflate builds the tree
 * and passes it to bind. bind takes the root itself as the cardView field and looks up
 * standingsView by ID, throwing NullPointerException with the resource name if it is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.standings.StandingsView;

public final class CardGroupStandingsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final StandingsView standingsView;

  private CardGroupStandingsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull StandingsView standingsView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.standingsView = standingsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGroupStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_group_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGroupStandingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView and rootView end up as the same object, because the card is the root rather than
      // a child found by ID.
      CardView cardView = (CardView) rootView;

      id = R.id.standingsView;
      // The generic result is cast to StandingsView at this assignment, so a view of another class
      // carrying this ID fails with ClassCastException, not with the missing-ID error.
      StandingsView standingsView = ViewBindings.findChildViewById(rootView, id);
      if (standingsView == null) {
        break missingId;
      }

      return new CardGroupStandingsBinding((CardView) rootView, cardView, standingsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
