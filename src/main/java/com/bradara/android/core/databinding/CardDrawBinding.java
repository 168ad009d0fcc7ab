/*
 * Wraps the card_draw layout, a CardView root holding a ComposeView and a ProgressBar, so callers
 * reach those children through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each child by ID and either
 * returns a fully populated binding or throws NullPointerException naming the first absent ID. The
 * root is exposed both through getRoot and through the cardView field, which hold the same object.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardDrawBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView competitionLogoComposeContainer;

  @NonNull
  public final ProgressBar progressSpinner;

  private CardDrawBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ComposeView competitionLogoComposeContainer,
      @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.competitionLogoComposeContainer = competitionLogoComposeContainer;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent build the root's layout params,
    // and attaching is then done by hand.
    View root = inflater.inflate(R.layout.card_draw, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDrawBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the searched ID,
    // so the code below can report exactly which view is absent.
    missingId: {
      // The root itself is the card, so no lookup is needed; a root of another type fails here
      // with ClassCastException rather than with the missing-ID error.
      CardView cardView = (CardView) rootView;

      id = R.id.competition_logo_compose_container;
      ComposeView competitionLogoComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogoComposeContainer == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      return new CardDrawBinding((CardView) rootView, cardView, competitionLogoComposeContainer,
          progressSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
