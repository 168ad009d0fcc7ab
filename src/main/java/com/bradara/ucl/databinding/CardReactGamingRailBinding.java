/*
 * Binds the card_react_gaming_rail layout, whose CardView root holds a FrameLayout with id
 * react_card_container. bind exposes the root twice, as getRoot() and as cardView, and looks up
 * only the container. When the container is absent, a NullPointerException names
 * react_card_container.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class CardReactGamingRailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout reactCardContainer;

  private CardReactGamingRailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout reactCardContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.reactCardContainer = reactCardContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReactGamingRailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReactGamingRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_react_gaming_rail, parent, false);
    // attachToParent true needs a non-null parent, because the root is inflated with attachToRoot
    // false and only then added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReactGamingRailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // cardView is the root itself, not a child found by id; the cast runs before the lookup, so
      // a root that is not a CardView throws ClassCastException before the container is searched.
      CardView cardView = (CardView) rootView;

      // react_card_container is the only lookup, so it is the only id a break can report.
      id = R.id.react_card_container;
      FrameLayout reactCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactCardContainer == null) {
        break missingId;
      }

      return new CardReactGamingRailBinding((CardView) rootView, cardView, reactCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
