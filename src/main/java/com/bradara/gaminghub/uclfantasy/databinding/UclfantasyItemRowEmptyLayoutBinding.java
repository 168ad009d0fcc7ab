// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_row_empty_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds only the root FrameLayout; bind looks up no child views, so it needs nothing but a root.
 */
public final class UclfantasyItemRowEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UclfantasyItemRowEmptyLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that a given parent still supplies LayoutParams; if attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.uclfantasy_item_row_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemRowEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, a null root is the only case rejected, with a
    // NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new UclfantasyItemRowEmptyLayoutBinding((FrameLayout) rootView);
  }
}
