/*
 * Wraps the fragment_draw_group_result layout, whose root must be a ConstraintLayout, in a binding
 * that exposes only that root. Both inflate overloads end in bind, and callers may also pass an
 * already inflated view to bind directly; no child views are looked up, so bind accepts any
 * non-null ConstraintLayout.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class FragmentDrawGroupResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDrawGroupResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to that container, while
    // attaching is left to the explicit addView below, so the inflated root rather than the parent
    // is what gets bound.
    View root = inflater.inflate(R.layout.fragment_draw_group_result, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawGroupResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new FragmentDrawGroupResultBinding((ConstraintLayout) rootView);
  }
}
