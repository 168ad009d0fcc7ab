// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_home_overview.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds a CoordinatorLayout root containing an AppBarLayout, a CollapsingToolbarLayout, a header
 * ImageView, a MaterialToolbar, a SwipeRefreshLayout and a RecyclerView. Each is looked up by id
 * once, in bind, and all are required.
 */
public final class UclfantasyFragmentHomeOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A CollapsingToolbarLayout exposed separately from appbar, so code can reach it without walking
   * the AppBarLayout's children.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivOvHeaderBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Held as a SwipeRefreshLayout, so its refresh listener and spinner state are set directly
   * through this field.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * Private; bind supplies all six views in field order, each already checked for null.
   */
  private UclfantasyFragmentHomeOverviewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivOvHeaderBackground, @NonNull MaterialToolbar toolbar, @NonNull SwipeRefreshLayout srl, @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.toolbar = toolbar;
    this.srl = srl;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_home_overview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentHomeOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appbar, collapsingToolbar, ivOvHeaderBackground, toolbar, srl, rvCards. A null
    // at any step jumps to the error path, with id naming that view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivOvHeaderBackground;
      ImageView ivOvHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOvHeaderBackground == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the player-filter binding uses. The search is limited to the
      // views beneath rootView, so only this layout's toolbar can match.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new UclfantasyFragmentHomeOverviewBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar, ivOvHeaderBackground, toolbar, srl, rvCards);
    }
    // Names the first missing view in the message, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
