// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_other_user_team.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.bradara.gaminghub.uclfantasy.framework.view.team.TeamView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the FrameLayout root of R.layout.uclfantasy_fragment_other_user_team and the eleven views
 * bind() requires, including a TeamView from this app and two button-in-frame pairs.
 */
public final class UclfantasyFragmentOtherUserTeamBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageButton iBtnMoreMenu;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final RecyclerView rvMatchDayCarousel;

  @NonNull
  public final ImageView ivPitchBanner;

  /**
   * Typed as this app's own TeamView, so the layout's view with this id must be of that class for
   * bind() to succeed.
   */
  @NonNull
  public final TeamView teamView;

  /**
   * Bound as a LinearLayout; bind() casts to this type, so the view with this id must be one.
   */
  @NonNull
  public final LinearLayout clAvailableChips;

  @NonNull
  public final FrameLayout frameLimitless;

  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final FrameLayout frameWildcard;

  @NonNull
  public final MaterialButton btnWildcard;

  /**
   * Private; bind() alone builds the binding, passing the eleven views in field order once each
   * has passed its null check.
   */
  private UclfantasyFragmentOtherUserTeamBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageButton iBtnMoreMenu, @NonNull SwipeRefreshLayout srl, @NonNull RecyclerView rvMatchDayCarousel, @NonNull ImageView ivPitchBanner, @NonNull TeamView teamView, @NonNull LinearLayout clAvailableChips, @NonNull FrameLayout frameLimitless, @NonNull MaterialButton btnLimitless, @NonNull FrameLayout frameWildcard, @NonNull MaterialButton btnWildcard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iBtnMoreMenu = iBtnMoreMenu;
    this.srl = srl;
    this.rvMatchDayCarousel = rvMatchDayCarousel;
    this.ivPitchBanner = ivPitchBanner;
    this.teamView = teamView;
    this.clAvailableChips = clAvailableChips;
    this.frameLimitless = frameLimitless;
    this.btnLimitless = btnLimitless;
    this.frameWildcard = frameWildcard;
    this.btnWildcard = btnWildcard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static UclfantasyFragmentOtherUserTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root to parent afterwards only when
   * attachToParent is true; parent must then be non-null or addView throws. Handing parent to the
   * inflater still gives the root matching layout params.
   */
  @NonNull
  public static UclfantasyFragmentOtherUserTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_other_user_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view beneath rootView in field order and builds the binding only if
   * all eleven are found.
   */
  @NonNull
  public static UclfantasyFragmentOtherUserTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first missing view; e.g.
    // toolbar, iBtnMoreMenu and srl found but rvMatchDayCarousel absent gives a message naming
    // rvMatchDayCarousel, and later gaps go unreported until that one is present.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iBtnMoreMenu;
      ImageButton iBtnMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (iBtnMoreMenu == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rvMatchDayCarousel;
      RecyclerView rvMatchDayCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchDayCarousel == null) {
        break missingId;
      }

      id = R.id.ivPitchBanner;
      ImageView ivPitchBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPitchBanner == null) {
        break missingId;
      }

      id = R.id.teamView;
      // findChildViewById is generic, so the assignment casts the result to TeamView; a view that
      // exists with the wrong class throws ClassCastException here, not the missing-view
      // NullPointerException.
      TeamView teamView = ViewBindings.findChildViewById(rootView, id);
      if (teamView == null) {
        break missingId;
      }

      id = R.id.clAvailableChips;
      LinearLayout clAvailableChips = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableChips == null) {
        break missingId;
      }

      id = R.id.frameLimitless;
      FrameLayout frameLimitless = ViewBindings.findChildViewById(rootView, id);
      if (frameLimitless == null) {
        break missingId;
      }

      id = R.id.btnLimitless;
      MaterialButton btnLimitless = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitless == null) {
        break missingId;
      }

      id = R.id.frameWildcard;
      FrameLayout frameWildcard = ViewBindings.findChildViewById(rootView, id);
      if (frameWildcard == null) {
        break missingId;
      }

      id = R.id.btnWildcard;
      MaterialButton btnWildcard = ViewBindings.findChildViewById(rootView, id);
      if (btnWildcard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new UclfantasyFragmentOtherUserTeamBinding((FrameLayout) rootView, toolbar, iBtnMoreMenu, srl, rvMatchDayCarousel, ivPitchBanner, teamView, clAvailableChips, frameLimitless, btnLimitless, frameWildcard, btnWildcard);
    }
    // Reached only by a break; getResourceName makes the message show the missing view's resource
    // name instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
