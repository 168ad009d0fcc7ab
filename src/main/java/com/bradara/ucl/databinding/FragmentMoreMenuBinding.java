/*
 * Binds the fragment_more_menu layout: a RelativeLayout root holding an app bar, a toolbar, a
 * list, two images, a ComposeView and an included section. bind looks up the seven child ids in
 * order, turns the included section's root into a DrawerPresentedByBinding, and only then builds
 * the object. The first id not found ends the search with a NullPointerException naming it. Both
 * inflate overloads go through bind, so every path gives a binding whose fields are all set.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

public final class FragmentMoreMenuBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Only found and stored here; this class sets no content on it.
   */
  @NonNull
  public final ComposeView competitionSwitcher;

  /**
   * A nested binding for the included section rather than a raw View; its children are reached
   * through this object.
   */
  @NonNull
  public final DrawerPresentedByBinding drawerPresentedBy;

  @NonNull
  public final ImageView imageCompetition;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after all lookups and the nested bind have succeeded.
   */
  private FragmentMoreMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backgroundImage,
      @NonNull ComposeView competitionSwitcher, @NonNull DrawerPresentedByBinding drawerPresentedBy,
      @NonNull ImageView imageCompetition, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.competitionSwitcher = competitionSwitcher;
    this.drawerPresentedBy = drawerPresentedBy;
    this.imageCompetition = imageCompetition;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; the parent, when
    // given, only supplies layout params unless the flag asks for attaching below.
    View root = inflater.inflate(R.layout.fragment_more_menu, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check breaks out with id still holding the id just tried. For example, if
    // drawer_presented_by is missing, the first three lookups succeed, id becomes
    // R.id.drawer_presented_by, the nested bind is skipped, and the message names that id.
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

      id = R.id.competition_switcher;
      ComposeView competitionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (competitionSwitcher == null) {
        break missingId;
      }

      id = R.id.drawer_presented_by;
      // Looked up as a plain View because it is an included layout's root; it is typed by the
      // nested bind below.
      View drawerPresentedBy = ViewBindings.findChildViewById(rootView, id);
      if (drawerPresentedBy == null) {
        break missingId;
      }
      // The section's own child views are bound by DrawerPresentedByBinding.bind, and only the
      // binding it returns is kept.
      DrawerPresentedByBinding binding_drawerPresentedBy = DrawerPresentedByBinding.bind(drawerPresentedBy);

      id = R.id.image_competition;
      ImageView imageCompetition = ViewBindings.findChildViewById(rootView, id);
      if (imageCompetition == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentMoreMenuBinding((RelativeLayout) rootView, appBarLayout, backgroundImage,
          competitionSwitcher, binding_drawerPresentedBy, imageCompetition, recyclerView, toolbar);
    }
    // Converts the failed integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
