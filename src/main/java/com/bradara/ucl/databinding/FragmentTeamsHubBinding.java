/*
 * Turns the fragment_teams_hub layout into one object with its LinearLayout root and five child
 * views: an app bar, a Compose header container, a search view, a tab layout and a ViewPager.
 * inflate builds the tree and calls bind. bind looks the ids up in a fixed sequence; at the first
 * one it cannot find, it leaves the labeled block and throws with that id's resource name. The
 * private constructor writes each field once.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bradara.ucl.R;

/**
 * Holds the views of fragment_teams_hub. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class FragmentTeamsHubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView headerTextComposeContainer;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only through bind, with every argument already checked for null.
   */
  private FragmentTeamsHubBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ComposeView headerTextComposeContainer, @NonNull SearchView searchview, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerTextComposeContainer = headerTextComposeContainer;
    this.searchview = searchview;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamsHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and its layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false is what makes root the layout's own root view, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_teams_hub, parent, false);
    if (attachToParent) {
      // The attach is done by hand; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsHubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // Order matters for reporting: with both searchview and view_pager missing, the break
      // happens at searchview and only that id is named.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, even after all
      // five lookups pass.
      return new FragmentTeamsHubBinding((LinearLayout) rootView, appBarLayout, headerTextComposeContainer, searchview, tabLayout, viewPager);
    }
    // getResourceName converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
