/*
 * Binds the statistics hub layout to typed references. The inflate methods build the view tree
 * from R.layout.fragment_statistics_hub and hand its root to bind. bind finds five required
 * children by ID and reuses the root itself as coordinatorLayout. bind is the single place where
 * lookups happen, so both inflate paths and a caller holding an already-inflated root get the same
 * checks. A missing child stops construction with a NullPointerException naming the absent ID, so
 * a returned binding has every field set.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.FontTabLayout;

public final class FragmentStatisticsHubBinding implements ViewBinding {
  /**
   * Kept private because getRoot exposes it; it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView noConnectionTopBar;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner toolbarSpinnerLayout;

  private FragmentStatisticsHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView noConnectionTopBar, @NonNull FontTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull Spinner toolbarSpinnerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.noConnectionTopBar = noConnectionTopBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarSpinnerLayout = toolbarSpinnerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the returned
    // view is the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_statistics_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsHubBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // If this first lookup fails, id still holds R.id.app_bar_layout, so the error names that
      // view. In general the message names whichever lookup failed first, and later lookups are
      // never tried.
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so a root that is not a CoordinatorLayout
      // fails here with a ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.no_connection_top_bar;
      TextView noConnectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTopBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_spinner_layout;
      Spinner toolbarSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinnerLayout == null) {
        break missingId;
      }

      return new FragmentStatisticsHubBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, noConnectionTopBar, tabLayout, toolbar, toolbarSpinnerLayout);
    }
    // Reached only by a break; getResourceName turns the last assigned id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
