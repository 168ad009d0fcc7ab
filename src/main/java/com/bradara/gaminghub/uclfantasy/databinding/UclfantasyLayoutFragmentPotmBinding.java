// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_fragment_potm.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds a screen with a CoordinatorLayout root, an app bar, a toolbar and a RecyclerView list.
 */
public final class UclfantasyLayoutFragmentPotmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the AndroidX Toolbar, so the view under this id must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvPotmList;

  private UclfantasyLayoutFragmentPotmBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull RecyclerView rvPotmList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.rvPotmList = rvPotmList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CoordinatorLayout root is created without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by addView only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_fragment_potm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutFragmentPotmBinding bind(@NonNull View rootView) {
    // id always names the most recent lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is searched from the root, not from appBar. The search reaches every level
      // below the root, so it finds the toolbar wherever it sits.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvPotmList;
      RecyclerView rvPotmList = ViewBindings.findChildViewById(rootView, id);
      if (rvPotmList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new UclfantasyLayoutFragmentPotmBinding((CoordinatorLayout) rootView, appBar, toolbar, rvPotmList);
    }
    // Example: if appBar and toolbar are found but rvPotmList is not, id is R.id.rvPotmList. The
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
