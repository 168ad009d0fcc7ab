/*
 * Inflates or binds the club detail fragment layout and exposes each required view as a public
 * final field. Both inflate overloads end in bind, which looks up every id under the root in a
 * fixed order and calls the private constructor only after all of them are found, so a built
 * instance never holds a null view. The connectivity and loading sections are wrapped in their own
 * binding objects by calling their bind methods on the found child view. The root must be a
 * CoordinatorLayout, and the coordinatorLayout field is that same root object rather than a
 * separate child.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.FontTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout file {@code fragment_club_detail.xml}: the views the code looks up.
 */
public final class FragmentClubDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the passed view to CoordinatorLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundHeader;

  @NonNull
  public final ComposeView collapsingView;

  /**
   * Nested binding built by NoConnectionLayoutBinding.bind on the view found under
   * connectivity_layout, so its label is reached as connectivityLayout.noConnectionLabel.
   */
  @NonNull
  public final NoConnectionLayoutBinding connectivityLayout;

  /**
   * Not looked up by id: bind assigns the cast root here, so this and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding built by LoadingSpinnerBinding.bind on the view found under loading_layout.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private FragmentClubDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backgroundHeader,
      @NonNull ComposeView collapsingView,
      @NonNull NoConnectionLayoutBinding connectivityLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LoadingSpinnerBinding loadingLayout,
      @NonNull FontTabLayout tabLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundHeader = backgroundHeader;
    this.collapsingView = collapsingView;
    this.connectivityLayout = connectivityLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingLayout = loadingLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while false keeps it
    // detached. The attach step below calls parent.addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_club_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is named in the exception.
    int id;
    // Because id is overwritten before each lookup, it holds the id that failed when the block
    // breaks. For example, if only toolbar is absent, the first six checks pass, id is
    // R.id.toolbar at the break, and the message ends with that id's resource name.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_header;
      ImageView backgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (backgroundHeader == null) {
        break missingId;
      }

      id = R.id.collapsing_view;
      ComposeView collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.connectivity_layout;
      View connectivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectivityLayout == null) {
        break missingId;
      }
      // Binds the included layout at once. Its bind throws its own NullPointerException if
      // no_connection_label is missing, before the later views here are checked.
      NoConnectionLayoutBinding binding_connectivityLayout = NoConnectionLayoutBinding.bind(connectivityLayout);

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. No id is set
      // for this step, because nothing is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingSpinnerBinding binding_loadingLayout = LoadingSpinnerBinding.bind(loadingLayout);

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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentClubDetailBinding((CoordinatorLayout) rootView, appBarLayout, backgroundHeader, collapsingView, binding_connectivityLayout, coordinatorLayout, binding_loadingLayout, tabLayout, toolbar, toolbarTitle, viewPager);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
