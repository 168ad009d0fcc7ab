/*
 * Binds the match info layout, whose FrameLayout root holds a swipe-refresh container and a view
 * stub. Control flows the same way as in the other bindings: inflate, an optional attach, then
 * bind, which throws on the first id it cannot find and otherwise passes the found views to the
 * private constructor.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * A view binding class for the layout file {@code fragment_match_info.xml}: the views the code looks up.
 */
public final class FragmentMatchInfoBinding implements ViewBinding {
  /**
   * Bind casts the root to FrameLayout, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * After the stub inflates, it takes itself out of its parent, so this reference stops being part
   * of the displayed tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentMatchInfoBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is named in the exception.
    int id;
    // With two checks in order, a layout missing both views reports swipe_refresh_layout, since
    // the first break ends the block.
    missingId: {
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

      // Runs only when both lookups succeed.
      return new FragmentMatchInfoBinding((FrameLayout) rootView, swipeRefreshLayout, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
