/*
 * Binds the fragment_refreshable_list_with_empty_view layout: a FrameLayout root with an app bar,
 * a toolbar, a ViewStub, an empty-state text and a no-connection text. Both inflate overloads
 * build the tree and always delegate to bind. bind resolves the five children by id in a fixed
 * order and throws naming the first one it cannot find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.android.core.R;

public final class FragmentRefreshableListWithEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView noConnectionTopBar;

  /**
   * bind finds this by id like the other children, so it fails if no view with id stub_toolbar
   * remains in the tree when bind runs.
   */
  @NonNull
  public final ViewStub stubToolbar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentRefreshableListWithEmptyViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView emptyView,
      @NonNull TextView noConnectionTopBar, @NonNull ViewStub stubToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.noConnectionTopBar = noConnectionTopBar;
    this.stubToolbar = stubToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by the explicit addView below, so
    // the inflated root reaches bind.
    View root = inflater.inflate(R.layout.fragment_refreshable_list_with_empty_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is set before each lookup, so on an early exit it holds the id of the absent view and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.no_connection_top_bar;
      TextView noConnectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTopBar == null) {
        break missingId;
      }

      id = R.id.stub_toolbar;
      ViewStub stubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stubToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException here, never earlier.
      return new FragmentRefreshableListWithEmptyViewBinding((FrameLayout) rootView, appBarLayout,
          emptyView, noConnectionTopBar, stubToolbar, toolbar);
    }
    // Example: if only the toolbar were absent, the first four lookups pass, id still equals
    // R.id.toolbar, and the message ends with that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
