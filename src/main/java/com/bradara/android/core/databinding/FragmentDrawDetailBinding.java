/*
 * Binds the draw-detail layout, a CoordinatorLayout root holding a collapsing app bar with
 * expanded and collapsed title areas, an ImageView, a CounterView, a MaterialButton, a
 * ComposeView, a RecyclerView inside a SwipeRefreshLayout and a FrameLayout slot. The inflate
 * overloads and bind form one path. inflate creates the tree without attaching it, adds it to a
 * parent if asked, and passes the root to bind. bind then resolves twenty-one children by id in
 * the order listed and aborts on the first absent one. The root is reused as both the private root
 * and the public coordinatorLayout field, so the two always reference the same object.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.CounterView;

public final class FragmentDrawDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Typed as TextView, so the view under collapsed_subtitle_space must be a TextView or bind fails
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView collapsedSubtitleSpace;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final LinearLayout collapsedTitleLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout commentaryFragmentPlace;

  @NonNull
  public final ComposeView composeFilterSection;

  /**
   * Set from the root itself in bind rather than found by id, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CounterView drawCounter;

  @NonNull
  public final TextView drawDateOrStatus;

  @NonNull
  public final TextView drawDateOrStatusSpace;

  @NonNull
  public final MaterialButton drawLiveButton;

  @NonNull
  public final Space drawLiveButtonSpace;

  @NonNull
  public final TextView drawParticipatingTeams;

  @NonNull
  public final TextView drawTime;

  @NonNull
  public final LinearLayout expandedTitleLayout;

  @NonNull
  public final TextView expandedTitleSpace;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View type: bind accepts any view class under scrollable_top_gradient, so this lookup can
   * fail only when the view is absent, never through a type mismatch.
   */
  @NonNull
  public final View scrollableTopGradient;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has checked every argument; the constructor
   * stores them without further checks.
   */
  private FragmentDrawDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundImage,
      @NonNull TextView collapsedSubtitleSpace, @NonNull TextView collapsedTitle,
      @NonNull LinearLayout collapsedTitleLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout commentaryFragmentPlace, @NonNull ComposeView composeFilterSection,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CounterView drawCounter,
      @NonNull TextView drawDateOrStatus, @NonNull TextView drawDateOrStatusSpace,
      @NonNull MaterialButton drawLiveButton, @NonNull Space drawLiveButtonSpace,
      @NonNull TextView drawParticipatingTeams, @NonNull TextView drawTime,
      @NonNull LinearLayout expandedTitleLayout, @NonNull TextView expandedTitleSpace,
      @NonNull RecyclerView recyclerView, @NonNull View scrollableTopGradient,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.collapsedSubtitleSpace = collapsedSubtitleSpace;
    this.collapsedTitle = collapsedTitle;
    this.collapsedTitleLayout = collapsedTitleLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commentaryFragmentPlace = commentaryFragmentPlace;
    this.composeFilterSection = composeFilterSection;
    this.coordinatorLayout = coordinatorLayout;
    this.drawCounter = drawCounter;
    this.drawDateOrStatus = drawDateOrStatus;
    this.drawDateOrStatusSpace = drawDateOrStatusSpace;
    this.drawLiveButton = drawLiveButton;
    this.drawLiveButtonSpace = drawLiveButtonSpace;
    this.drawParticipatingTeams = drawParticipatingTeams;
    this.drawTime = drawTime;
    this.expandedTitleLayout = expandedTitleLayout;
    this.expandedTitleSpace = expandedTitleSpace;
    this.recyclerView = recyclerView;
    this.scrollableTopGradient = scrollableTopGradient;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no
    // container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; attaching is left to the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_draw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The block either returns from inside or is left by break; there is no other exit, so the
    // code after it runs only when a view was not found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.collapsed_subtitle_space;
      TextView collapsedSubtitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSubtitleSpace == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.collapsed_title_layout;
      LinearLayout collapsedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitleLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.commentary_fragment_place;
      FrameLayout commentaryFragmentPlace = ViewBindings.findChildViewById(rootView, id);
      if (commentaryFragmentPlace == null) {
        break missingId;
      }

      id = R.id.compose_filter_section;
      ComposeView composeFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (composeFilterSection == null) {
        break missingId;
      }

      // Taken from the root, not looked up; it sits between the compose_filter_section and
      // draw_counter checks, so a root of the wrong type throws ClassCastException here after
      // eight views were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.draw_counter;
      // The generic lookup takes CounterView from the assignment, so a different view type under
      // draw_counter throws ClassCastException instead of the missing-view error.
      CounterView drawCounter = ViewBindings.findChildViewById(rootView, id);
      if (drawCounter == null) {
        break missingId;
      }

      id = R.id.draw_date_or_status;
      TextView drawDateOrStatus = ViewBindings.findChildViewById(rootView, id);
      if (drawDateOrStatus == null) {
        break missingId;
      }

      id = R.id.draw_date_or_status_space;
      TextView drawDateOrStatusSpace = ViewBindings.findChildViewById(rootView, id);
      if (drawDateOrStatusSpace == null) {
        break missingId;
      }

      id = R.id.draw_live_button;
      MaterialButton drawLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (drawLiveButton == null) {
        break missingId;
      }

      id = R.id.draw_live_button_space;
      Space drawLiveButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (drawLiveButtonSpace == null) {
        break missingId;
      }

      id = R.id.draw_participating_teams;
      TextView drawParticipatingTeams = ViewBindings.findChildViewById(rootView, id);
      if (drawParticipatingTeams == null) {
        break missingId;
      }

      id = R.id.draw_time;
      TextView drawTime = ViewBindings.findChildViewById(rootView, id);
      if (drawTime == null) {
        break missingId;
      }

      id = R.id.expanded_title_layout;
      LinearLayout expandedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleLayout == null) {
        break missingId;
      }

      id = R.id.expanded_title_space;
      TextView expandedTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitleSpace == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollable_top_gradient;
      View scrollableTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (scrollableTopGradient == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Checked last, so the toolbar is reported missing only when every other required view
      // exists.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the root is cast again for the root field, giving the
      // same object as coordinatorLayout.
      return new FragmentDrawDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundImage, collapsedSubtitleSpace, collapsedTitle, collapsedTitleLayout,
          collapsingToolbarLayout, commentaryFragmentPlace, composeFilterSection, coordinatorLayout,
          drawCounter, drawDateOrStatus, drawDateOrStatusSpace, drawLiveButton, drawLiveButtonSpace,
          drawParticipatingTeams, drawTime, expandedTitleLayout, expandedTitleSpace, recyclerView,
          scrollableTopGradient, swipeRefreshLayout, toolbar);
    }
    // If the layout lacks swipe_refresh_layout, nineteen lookups succeed and the twentieth breaks
    // out. The message then reads "Missing required view with ID: " followed by the
    // package-qualified name ending in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
