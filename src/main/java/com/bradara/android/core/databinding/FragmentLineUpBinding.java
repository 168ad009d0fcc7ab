/*
 * Inflates or binds the line-up fragment layout and exposes its collapsing toolbar, swipe-refresh
 * container and view stub. Both inflate overloads end in bind. Bind checks the three ids in order
 * and throws on the first one it cannot find, so the private constructor only ever receives views
 * that were found. The root must be a CoordinatorLayout.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A view binding class for the layout file {@code fragment_line_up.xml}: the views the code looks up.
 */
public final class FragmentLineUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held as found at bind time. After the stub is inflated it removes itself from its parent, so
   * this reference then no longer sits in the view tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentLineUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineUpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is named in the exception.
    int id;
    // Only the first failure is reported. If both collapsingToolbarLayout and view_stub are
    // absent, the message names collapsingToolbarLayout, because the first break skips the
    // remaining checks.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentLineUpBinding((CoordinatorLayout) rootView, collapsingToolbarLayout, swipeRefreshLayout, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
