/*
 * Wraps a layout whose root is a FragmentContainerView, exposing it both through getRoot() and as
 * the container field. bind needs no id lookups: it checks the root for null, casts it and stores
 * the same object twice, so root and container are always identical.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bradara.ucl.R;

public final class FragmentUclFantasyGameBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentUclFantasyGameBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUclFantasyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUclFantasyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ucl_fantasy_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUclFantasyGameBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled "rootView" before the cast, for
    // callers that ignore the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FragmentContainerView.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentUclFantasyGameBinding((FragmentContainerView) rootView, container);
  }
}
