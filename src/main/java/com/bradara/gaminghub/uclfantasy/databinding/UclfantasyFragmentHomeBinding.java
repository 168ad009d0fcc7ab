// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_home.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds a LinearLayout root holding a FrameLayout and a BottomNavigationView; these two are the
 * only children this class exposes.
 */
public final class UclfantasyFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHomeContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private UclfantasyFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHomeContainer, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.flHomeContainer = flHomeContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root then carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for layout params only; the attach is done by hand and only when
    // requested.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_home, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // flHomeContainer is looked up first, so if both views are missing, only flHomeContainer is
    // reported.
    missingId: {
      id = R.id.flHomeContainer;
      FrameLayout flHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeContainer == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UclfantasyFragmentHomeBinding((LinearLayout) rootView, flHomeContainer, bottomNavigation);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
