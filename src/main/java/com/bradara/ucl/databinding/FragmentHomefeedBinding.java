/*
 * Gives typed access to six views of the fragment_homefeed layout: an AppBarLayout, a Toolbar and
 * its logo ImageView, a ComposeView, a KonfettiView and a TextView bar. inflate creates the tree
 * and passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * binding with all six fields set or throws, naming the first view it did not find. The
 * FrameLayout root is exposed only through getRoot.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentHomefeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView competitionSwitcher;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final TextView noConnectionTopBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  private FragmentHomefeedBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView competitionSwitcher,
      @NonNull KonfettiView confettiView, @NonNull TextView noConnectionTopBar,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.competitionSwitcher = competitionSwitcher;
    this.confettiView = confettiView;
    this.noConnectionTopBar = noConnectionTopBar;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomefeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomefeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. addView then attaches the root only on request, so a null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_homefeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomefeedBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and each one sets id first. For example, if toolbar and
    // toolbar_logo were both absent, the search would stop at toolbar with id equal to
    // R.id.toolbar, and toolbar_logo would never be searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.competition_switcher;
      ComposeView competitionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (competitionSwitcher == null) {
        break missingId;
      }

      id = R.id.confetti_view;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.no_connection_top_bar;
      TextView noConnectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTopBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed. A root of the wrong type
      // therefore surfaces as a ClassCastException, not as the missing-view message.
      return new FragmentHomefeedBinding((FrameLayout) rootView, appBarLayout, competitionSwitcher,
          confettiView, noConnectionTopBar, toolbar, toolbarLogo);
    }
    // This is reached only through a break, so id names a view that is absent from the inflated
    // tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
