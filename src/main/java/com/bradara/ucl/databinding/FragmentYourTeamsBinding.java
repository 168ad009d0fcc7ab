/*
 * Turns the fragment_your_teams layout into one object rooted at a CoordinatorLayout, with an edit
 * text view and four ComposeView containers. inflate creates the tree and hands it to bind. bind
 * checks the five ids in a fixed order and either builds the binding with all of them or throws,
 * naming the first missing id. Nothing is looked up again after construction, so the fields keep
 * pointing at the views found by that single bind call.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

/**
 * Holds the views of fragment_your_teams. A binding exists only when all its children are found,
 * so no field is ever null.
 */
public final class FragmentYourTeamsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ComposeView composeViewContent;

  @NonNull
  public final ComposeView composeViewFavourite;

  @NonNull
  public final ComposeView composeViewFollowing;

  @NonNull
  public final ComposeView composeViewHeader;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentYourTeamsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnEdit,
      @NonNull ComposeView composeViewContent, @NonNull ComposeView composeViewFavourite,
      @NonNull ComposeView composeViewFollowing, @NonNull ComposeView composeViewHeader) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.composeViewContent = composeViewContent;
    this.composeViewFavourite = composeViewFavourite;
    this.composeViewFollowing = composeViewFollowing;
    this.composeViewHeader = composeViewHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentYourTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a given parent only shapes the root's
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_your_teams, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourTeamsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // btn_edit is checked first and compose_view_header last; if both are missing, the message
      // names btn_edit.
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.compose_view_content;
      ComposeView composeViewContent = ViewBindings.findChildViewById(rootView, id);
      if (composeViewContent == null) {
        break missingId;
      }

      id = R.id.compose_view_favourite;
      ComposeView composeViewFavourite = ViewBindings.findChildViewById(rootView, id);
      if (composeViewFavourite == null) {
        break missingId;
      }

      id = R.id.compose_view_following;
      ComposeView composeViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (composeViewFollowing == null) {
        break missingId;
      }

      id = R.id.compose_view_header;
      ComposeView composeViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (composeViewHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentYourTeamsBinding((CoordinatorLayout) rootView, btnEdit,
          composeViewContent, composeViewFavourite, composeViewFollowing, composeViewHeader);
    }
    // getResourceName maps the failing id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
