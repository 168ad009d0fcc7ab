/*
 * Binds the fragment_player_detail layout: a CoordinatorLayout root with an app bar, collapsing
 * toolbar and view, views for a player header image, club logo and club name, tabs, a toolbar, a
 * divider, a view pager, and two included sub-layouts. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, wraps the two included sub-layouts in their own
 * binding types, and either returns a fully populated binding or throws naming the first id it
 * could not resolve. All fields are final and set only by the private constructor.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class FragmentPlayerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RelativeLayout collapsingView;

  /**
   * Holds a NoConnectionLayoutBinding built from the view with id connectivity_layout rather than
   * that view itself.
   */
  @NonNull
  public final NoConnectionLayoutBinding connectivityLayout;

  /**
   * Holds the same instance as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Likewise holds a LoadingSpinnerBinding built from the view with id loading_layout.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingLayout;

  @NonNull
  public final ImageView playerDetailHeaderPlayerClubLogo;

  @NonNull
  public final TextView playerDetailHeaderPlayerClubName;

  @NonNull
  public final ImageView playerDetailHeaderPlayerImage;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so a view of any class under toolbar_indicator_divider satisfies bind.
   */
  @NonNull
  public final View toolbarIndicatorDivider;

  @NonNull
  public final ViewPager viewPager;

  private FragmentPlayerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RelativeLayout collapsingView,
      @NonNull NoConnectionLayoutBinding connectivityLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingSpinnerBinding loadingLayout,
      @NonNull ImageView playerDetailHeaderPlayerClubLogo,
      @NonNull TextView playerDetailHeaderPlayerClubName,
      @NonNull ImageView playerDetailHeaderPlayerImage, @NonNull FontTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull View toolbarIndicatorDivider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collapsingView = collapsingView;
    this.connectivityLayout = connectivityLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingLayout = loadingLayout;
    this.playerDetailHeaderPlayerClubLogo = playerDetailHeaderPlayerClubLogo;
    this.playerDetailHeaderPlayerClubName = playerDetailHeaderPlayerClubName;
    this.playerDetailHeaderPlayerImage = playerDetailHeaderPlayerImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarIndicatorDivider = toolbarIndicatorDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the explicit addView below,
    // so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_player_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is updated before each lookup, so on an early exit it names exactly the view that was not
    // found, and later views are not searched.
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

      id = R.id.collapsing_view;
      RelativeLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.connectivity_layout;
      // Looked up as a plain View because it is handed to the included layout's bind instead of
      // being stored directly.
      View connectivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectivityLayout == null) {
        break missingId;
      }
      // Runs only after the lookup succeeded; anything NoConnectionLayoutBinding.bind throws is
      // not caught here and leaves this method in place of the missing-id message below.
      NoConnectionLayoutBinding binding_connectivityLayout = NoConnectionLayoutBinding.bind(connectivityLayout);

      // No lookup: the root itself is cast, so a root of another type throws ClassCastException
      // here, after the connectivity sub-layout has already been bound.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // As with the connectivity layout, any exception from LoadingSpinnerBinding.bind passes
      // straight out of this method.
      LoadingSpinnerBinding binding_loadingLayout = LoadingSpinnerBinding.bind(loadingLayout);

      id = R.id.player_detail_header_player_club_logo;
      ImageView playerDetailHeaderPlayerClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailHeaderPlayerClubLogo == null) {
        break missingId;
      }

      id = R.id.player_detail_header_player_club_name;
      TextView playerDetailHeaderPlayerClubName = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailHeaderPlayerClubName == null) {
        break missingId;
      }

      id = R.id.player_detail_header_player_image;
      ImageView playerDetailHeaderPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailHeaderPlayerImage == null) {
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

      id = R.id.toolbar_indicator_divider;
      View toolbarIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIndicatorDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two nested bindings go in where
      // their raw views were found.
      return new FragmentPlayerDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, collapsingView, binding_connectivityLayout, coordinatorLayout,
          binding_loadingLayout, playerDetailHeaderPlayerClubLogo, playerDetailHeaderPlayerClubName,
          playerDetailHeaderPlayerImage, tabLayout, toolbar, toolbarIndicatorDivider, viewPager);
    }
    // Example: if loading_layout were absent, the connectivity binding built just before is
    // discarded, id still equals R.id.loading_layout, and the message ends with that resource's
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means every returned binding has all fourteen fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
