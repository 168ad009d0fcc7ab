/*
 * Wraps the spectator_predictor_card layout, whose root FrameLayout is also exposed as
 * reactCardContainer. inflate builds the layout and bind checks and casts the root. There is no
 * child lookup, so the root itself must be a FrameLayout or the cast throws ClassCastException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.ucl.R;

public final class SpectatorPredictorCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout reactCardContainer;

  private SpectatorPredictorCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout reactCardContainer) {
    this.rootView = rootView;
    this.reactCardContainer = reactCardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorPredictorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpectatorPredictorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent. The root is
    // attached afterwards only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.spectator_predictor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpectatorPredictorCardBinding bind(@NonNull View rootView) {
    // A null view passed straight to bind fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and container are the same object, so both fields refer to one view.
    FrameLayout reactCardContainer = (FrameLayout) rootView;

    return new SpectatorPredictorCardBinding((FrameLayout) rootView, reactCardContainer);
  }
}
