/*
 * Wraps the card_draw_procedure_button layout, whose only bound view is its FrameLayout root, so
 * the binding offers nothing beyond getRoot. The inflate overloads build the view and pass it to
 * bind, which checks and casts the root.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class CardDrawProcedureButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CardDrawProcedureButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDrawProcedureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDrawProcedureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_draw_procedure_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDrawProcedureButtonBinding bind(@NonNull View rootView) {
    // There are no child IDs to resolve, so a null root is the only failure checked; a
    // non-FrameLayout root throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardDrawProcedureButtonBinding((FrameLayout) rootView);
  }
}
