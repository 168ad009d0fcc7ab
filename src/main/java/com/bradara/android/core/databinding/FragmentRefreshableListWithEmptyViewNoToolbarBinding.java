/*
 * Binds the fragment_refreshable_list_with_empty_view_no_toolbar layout, a FrameLayout root with a
 * single required TextView under empty_view. The inflate overloads build the tree and hand it to
 * bind, which either returns a binding holding the root and that text view or throws naming the
 * missing empty_view id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class FragmentRefreshableListWithEmptyViewNoToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  private FragmentRefreshableListWithEmptyViewNoToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewNoToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewNoToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_refreshable_list_with_empty_view_no_toolbar, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefreshableListWithEmptyViewNoToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast runs only after empty_view was found, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentRefreshableListWithEmptyViewNoToolbarBinding((FrameLayout) rootView,
          emptyView);
    }
    // With a single lookup, id can only be R.id.empty_view here, so the message always ends with
    // that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
