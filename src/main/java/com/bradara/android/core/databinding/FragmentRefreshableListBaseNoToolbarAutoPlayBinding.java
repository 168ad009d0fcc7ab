/*
 * Wraps the fragment_refreshable_list_base_no_toolbar_auto_play layout, whose root must be a
 * FrameLayout, in a binding that exposes only that root. The inflate overloads build the tree and
 * pass it to bind, which does no child lookups and fails only on a null view or a root of another
 * type.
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

public final class FragmentRefreshableListBaseNoToolbarAutoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRefreshableListBaseNoToolbarAutoPlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshableListBaseNoToolbarAutoPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshableListBaseNoToolbarAutoPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_refreshable_list_base_no_toolbar_auto_play, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshableListBaseNoToolbarAutoPlayBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast unchanged and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentRefreshableListBaseNoToolbarAutoPlayBinding((FrameLayout) rootView);
  }
}
