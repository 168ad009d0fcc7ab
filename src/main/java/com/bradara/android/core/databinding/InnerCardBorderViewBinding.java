/*
 * Wraps the inner card border layout, whose root view is also its one exposed view, so no child
 * lookup takes place. Bind rejects a null root and passes the same view as both rootView and
 * innerCardBorder.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.android.core.R;

/**
 * Holds the views of inner_card_border_view that the code uses.
 */
public final class InnerCardBorderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final View innerCardBorder;

  /**
   * Public, so a caller can build a binding from views it already holds without going through
   * bind's null check.
   */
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
  public static InnerCardBorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerCardBorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inner_card_border_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerCardBorderViewBinding bind(@NonNull View rootView) {
    // Nothing else in bind dereferences rootView, so without this check a binding holding null
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InnerCardBorderViewBinding((View) rootView, (View) rootView);
  }
}
