/*
 * Gives typed access to the views of the fragment_match_detail layout: a CoordinatorLayout root
 * holding an app bar, a collapsing toolbar layout, a toolbar, a match view, a tab strip with its
 * container, a view pager and two text views. Both inflate overloads build the tree and always
 * hand it to bind. bind looks up each required child by id in a fixed order, and either returns a
 * binding holding all of them or throws naming the first id it could not find. The fields are set
 * once in the private constructor and never reassigned, so a binding stays tied to the tree it was
 * built from.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.FontTabLayout;
import com.bradara.android.core.ui.view.match.MatchView;

public final class FragmentMatchDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the same instance as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout highlightsUnavailableContainer;

  @NonNull
  public final TextView highlightsUnavailableText;

  @NonNull
  public final MatchView matchView;

  @NonNull
  public final TextView noConnectionTopBar;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMatchDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout highlightsUnavailableContainer,
      @NonNull TextView highlightsUnavailableText, @NonNull MatchView matchView,
      @NonNull TextView noConnectionTopBar, @NonNull FontTabLayout tabLayout,
      @NonNull LinearLayout tabLayoutContainer, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.highlightsUnavailableContainer = highlightsUnavailableContainer;
    this.highlightsUnavailableText = highlightsUnavailableText;
    this.matchView = matchView;
    this.noConnectionTopBar = noConnectionTopBar;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no LayoutParams from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching
    // happens separately below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_match_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is assigned before every lookup, so when the block is left early it still holds the id of
    // the view that was absent; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The root is used as coordinatorLayout without a lookup; if it is not a CoordinatorLayout
      // this cast throws ClassCastException, after the app bar and collapsing toolbar lookups have
      // already passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.highlights_unavailable_container;
      LinearLayout highlightsUnavailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightsUnavailableContainer == null) {
        break missingId;
      }

      id = R.id.highlights_unavailable_text;
      TextView highlightsUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (highlightsUnavailableText == null) {
        break missingId;
      }

      id = R.id.matchView;
      MatchView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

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

      id = R.id.tab_layout_container;
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every argument has been checked for null by this point, so each NonNull field of the
      // returned binding holds a real view.
      return new FragmentMatchDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, coordinatorLayout, highlightsUnavailableContainer,
          highlightsUnavailableText, matchView, noConnectionTopBar, tabLayout, tabLayoutContainer,
          toolbar, viewPager);
    }
    // Example: if the tab strip were absent, id still equals R.id.tab_layout, getResourceName
    // yields its name in package:type/entry form, and the message ends with that name;
    // tab_layout_container, toolbar and view_pager are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
