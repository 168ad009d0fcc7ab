/*
 * Exposes the card_standing_switch_standings layout, a LinearLayout root with one required
 * Spinner. inflate builds the tree and passes its root to bind. bind finds the Spinner by id and
 * returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardStandingSwitchStandingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner roundSwitchSpinner;

  private CardStandingSwitchStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner roundSwitchSpinner) {
    this.rootView = rootView;
    this.roundSwitchSpinner = roundSwitchSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStandingSwitchStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStandingSwitchStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the LinearLayout root itself. Attaching happens
    // through addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_standing_switch_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStandingSwitchStandingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.round_switch_spinner;
      Spinner roundSwitchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roundSwitchSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other view throws
      // ClassCastException here.
      return new CardStandingSwitchStandingsBinding((LinearLayout) rootView, roundSwitchSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
