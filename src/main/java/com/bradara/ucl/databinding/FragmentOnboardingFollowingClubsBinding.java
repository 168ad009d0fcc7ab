/*
 * Turns the fragment_onboarding_following_clubs layout into one object whose public final fields
 * point at its eight named child views. Callers either call inflate, which builds the view tree
 * and then hands it to bind, or call bind directly on a tree they already hold. bind looks the ids
 * up one at a time in a fixed order and stops at the first miss, putting that id's name in the
 * thrown exception. The private constructor only stores what bind found, so the fields never
 * change after creation.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

/**
 * Holds the views of fragment_onboarding_following_clubs. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class FragmentOnboardingFollowingClubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView headerTextComposeContainer;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final ComposeView filterComposeContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button continueButton;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * view.
   */
  private FragmentOnboardingFollowingClubsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull ComposeView headerTextComposeContainer, @NonNull SearchView searchview, @NonNull ComposeView filterComposeContainer, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.headerTextComposeContainer = headerTextComposeContainer;
    this.searchview = searchview;
    this.filterComposeContainer = filterComposeContainer;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFollowingClubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have nothing to be resolved
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFollowingClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater returns the layout's root rather than
    // the parent; a non-null parent still supplies matching layout params for that root.
    View root = inflater.inflate(R.layout.fragment_onboarding_following_clubs, parent, false);
    // Attaching happens here instead of in LayoutInflater; with attachToParent true the parent
    // must be non-null, or addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but the final cast needs a LinearLayout root, so a different root type
   * throws ClassCastException even after all eight lookups succeed.
   */
  @NonNull
  public static FragmentOnboardingFollowingClubsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if toolbar and empty_view are both absent,
      // the break happens at toolbar and the message names it.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_text_compose_container;
      ComposeView headerTextComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerTextComposeContainer == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.filter_compose_container;
      ComposeView filterComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterComposeContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FragmentOnboardingFollowingClubsBinding((LinearLayout) rootView, appBarLayout, toolbar, headerTextComposeContainer, searchview, filterComposeContainer, emptyView, recyclerView, continueButton);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
