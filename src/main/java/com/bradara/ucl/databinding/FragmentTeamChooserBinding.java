/*
 * Wraps the views of the team chooser layout so callers get typed references to its app bar,
 * search view, not-found text and toolbar. Both inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind looks each
 * required id up under the root in a fixed order and stops at the first one that is absent,
 * reporting that id's resource name in a NullPointerException. The root itself must be a
 * FrameLayout, because bind casts it when building the instance.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

public final class FragmentTeamChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SearchView teamPageSearchView;

  @NonNull
  public final TextView teamPageTeamNotFound;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTeamChooserBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SearchView teamPageSearchView,
      @NonNull TextView teamPageTeamNotFound, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.teamPageSearchView = teamPageSearchView;
    this.teamPageTeamNotFound = teamPageTeamNotFound;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than through the inflater's third argument, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamChooserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the constructor
    // call, and id still names the view that was missing; for example, a layout lacking the search
    // view leaves id at R.id.team_page_search_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.team_page_search_view;
      SearchView teamPageSearchView = ViewBindings.findChildViewById(rootView, id);
      if (teamPageSearchView == null) {
        break missingId;
      }

      id = R.id.team_page_team_not_found;
      TextView teamPageTeamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (teamPageTeamNotFound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTeamChooserBinding((FrameLayout) rootView, appBarLayout,
          teamPageSearchView, teamPageTeamNotFound, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
