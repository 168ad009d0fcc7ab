package com.bradara.android.core.component.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the inner card border: a single view that is both the root and the border, shown
 * around a selected card.
 */
public final class InnerCardBorderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View innerCardBorder;

  public InnerCardBorderViewBinding(@NonNull View rootView, @NonNull View innerCardBorder) {
    this.rootView = rootView;
    this.innerCardBorder = innerCardBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerCardBorderViewBinding bind(@NonNull View rootView) {
    // The layout is the border view alone, so the root is the border.
    return new InnerCardBorderViewBinding(rootView, rootView);
  }
}
