/*
 * Wraps a layout whose root is itself a Button. inflate builds it, and bind casts the root,
 * storing it both as the private root and as itemButtonLayout.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as rootView, exposed publicly so callers can reach the button without going
   * through getRoot.
   */
  @NonNull
  public final Button itemButtonLayout;

  private ItemButtonBinding(@NonNull Button rootView, @NonNull Button itemButtonLayout) {
    this.rootView = rootView;
    this.itemButtonLayout = itemButtonLayout;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the button is the root; a root of another view type throws
    // ClassCastException here, after the null check.
    Button itemButtonLayout = (Button) rootView;

    return new ItemButtonBinding((Button) rootView, itemButtonLayout);
  }
}
