/*
 * Binds the refreshable_recycler_view_auto_play layout, a FrameLayout root that contains an
 * AutoPlayVideoRecyclerView, a gradient view and a SwipeRefreshLayout. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds the three children by ID
 * in the order recycler view, gradient, refresh layout, throws with the resource name of the first
 * one missing, and only then casts the root.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.videoplayer.ui.AutoPlayVideoRecyclerView;

/**
 * A view binding class for the layout file {@code refreshable_recycler_view_auto_play.xml}.
 */
public final class RefreshableRecyclerViewAutoPlayBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /** The refreshable recycler view */
  @NonNull public final AutoPlayVideoRecyclerView recyclerView;

  /** The scrollable top gradient view */
  @NonNull public final View scrollableTopGradient;

  /** The swipe refresh layout */
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private RefreshableRecyclerViewAutoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull AutoPlayVideoRecyclerView recyclerView, @NonNull View scrollableTopGradient,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollableTopGradient = scrollableTopGradient;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableRecyclerViewAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableRecyclerViewAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root; the attach flag is handled by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.refreshable_recycler_view_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableRecyclerViewAutoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup's type is inferred from this variable, so a view with this ID that is not an
      // AutoPlayVideoRecyclerView fails here with ClassCastException, not with the missing-view
      // exception.
      AutoPlayVideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      return new RefreshableRecyclerViewAutoPlayBinding((FrameLayout) rootView, recyclerView,
          scrollableTopGradient, swipeRefreshLayout);
    }
    // id still holds the ID of whichever of the three lookups failed when the block was left by
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
