/*
 * Binds the views of the activity_main layout to typed fields. inflate creates the view tree
 * without attaching it, adds it to the parent when asked, then hands it to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent; otherwise it builds a binding whose root and mainContentLayout are the same
 * CoordinatorLayout. The constructor is private, so callers get a binding only from inflate or
 * bind.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bradara.ucl.R;

/**
 * Holds the views of activity_main. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView audioMiniPlayerContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationDivider;

  @NonNull
  public final ComposeView bottomSheetContent;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fragmentPlace;

  @NonNull
  public final ComposeView goalNotificationView;

  @NonNull
  public final CoordinatorLayout mainContentLayout;

  @NonNull
  public final ComposeView snackbarCompose;

  /**
   * Private, so an instance comes only from bind, after every lookup has returned a view.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView audioMiniPlayerContent, @NonNull BottomNavigationView bottomNavigation,
      @NonNull View bottomNavigationDivider, @NonNull ComposeView bottomSheetContent,
      @NonNull ComposeView composeView, @NonNull FrameLayout fragmentPlace,
      @NonNull ComposeView goalNotificationView, @NonNull CoordinatorLayout mainContentLayout,
      @NonNull ComposeView snackbarCompose) {
    this.rootView = rootView;
    this.audioMiniPlayerContent = audioMiniPlayerContent;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationDivider = bottomNavigationDivider;
    this.bottomSheetContent = bottomSheetContent;
    this.composeView = composeView;
    this.fragmentPlace = fragmentPlace;
    this.goalNotificationView = goalNotificationView;
    this.mainContentLayout = mainContentLayout;
    this.snackbarCompose = snackbarCompose;
  }

  /**
   * Returns the CoordinatorLayout root, which is the same object as mainContentLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the root afterwards, so bind always receives
    // the layout root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup that succeeds falls through to the next; break missingId leaves the block with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.audio_mini_player_content;
      ComposeView audioMiniPlayerContent = ViewBindings.findChildViewById(rootView, id);
      if (audioMiniPlayerContent == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_divider;
      View bottomNavigationDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationDivider == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content;
      ComposeView bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fragment_place;
      FrameLayout fragmentPlace = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlace == null) {
        break missingId;
      }

      id = R.id.goal_notification_view;
      ComposeView goalNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (goalNotificationView == null) {
        break missingId;
      }

      // The root itself carries main_content_layout.
      CoordinatorLayout mainContentLayout = (CoordinatorLayout) rootView;

      id = R.id.snackbar_compose;
      ComposeView snackbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCompose == null) {
        break missingId;
      }

      // Both the root argument and mainContentLayout are casts of the same rootView, so a root
      // that is not a CoordinatorLayout fails with ClassCastException at the earlier cast, after
      // the first seven lookups.
      return new ActivityMainBinding((CoordinatorLayout) rootView, audioMiniPlayerContent,
          bottomNavigation, bottomNavigationDivider, bottomSheetContent, composeView, fragmentPlace,
          goalNotificationView, mainContentLayout, snackbarCompose);
    }
    // Reached only through a break; getResourceName gives the id in package:type/name form, so the
    // message names snackbar_compose when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
