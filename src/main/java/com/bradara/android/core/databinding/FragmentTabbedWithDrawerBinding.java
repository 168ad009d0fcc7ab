/*
 * Binds the tabbed-with-drawer layout, whose root is a DrawerLayout, to typed fields. inflate
 * builds the tree and passes its root to bind, which casts the root as allStoriesDrawer and looks
 * up the one required RecyclerView. A returned binding always has both fields set; otherwise bind
 * throws.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class FragmentTabbedWithDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout allStoriesDrawer;

  @NonNull
  public final RecyclerView allStoriesDrawerRecyclerView;

  private FragmentTabbedWithDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout allStoriesDrawer,
      @NonNull RecyclerView allStoriesDrawerRecyclerView) {
    this.rootView = rootView;
    this.allStoriesDrawer = allStoriesDrawer;
    this.allStoriesDrawerRecyclerView = allStoriesDrawerRecyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedWithDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedWithDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the view is added afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabbed_with_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedWithDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The drawer is the root view itself, so rootView and allStoriesDrawer are the same object;
      // a root of another type throws ClassCastException here.
      DrawerLayout allStoriesDrawer = (DrawerLayout) rootView;

      id = R.id.all_stories_drawer_recycler_view;
      RecyclerView allStoriesDrawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, the only ID that can reach the error below is
      // R.id.all_stories_drawer_recycler_view.
      if (allStoriesDrawerRecyclerView == null) {
        break missingId;
      }

      return new FragmentTabbedWithDrawerBinding((DrawerLayout) rootView, allStoriesDrawer,
          allStoriesDrawerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
