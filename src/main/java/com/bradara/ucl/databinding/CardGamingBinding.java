/*
 * Binds the card_gaming layout, whose root is itself a RecyclerView; inflate creates the layout,
 * and bind wraps the root without any child lookups.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bradara.ucl.R;

public final class CardGamingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView gamingCardRecyclerView;

  private CardGamingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gamingCardRecyclerView) {
    this.rootView = rootView;
    this.gamingCardRecyclerView = gamingCardRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_gaming, parent, false);
    // A true attachToParent needs a non-null parent, because the root was inflated with
    // attachToRoot false and is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGamingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gamingCardRecyclerView is the root cast once more, so it and getRoot() return the same
    // object; a root of another type throws ClassCastException here.
    RecyclerView gamingCardRecyclerView = (RecyclerView) rootView;

    return new CardGamingBinding((RecyclerView) rootView, gamingCardRecyclerView);
  }
}
