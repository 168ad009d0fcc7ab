/*
 * Binds the match group detail layout to its two required children, a collapsing toolbar and a
 * divider, under a CoordinatorLayout root. Inflate builds the view tree and hands it to bind. Bind
 * aborts with a NullPointerException naming the first id it cannot find, so no partly filled
 * instance is ever built.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A view binding class for the layout file {@code fragment_match_group_detail.xml}: the views the code looks up.
 */
public final class FragmentMatchGroupDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private FragmentMatchGroupDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchGroupDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // Checked only after the collapsing toolbar was found. If the divider alone is absent, the
      // message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentMatchGroupDetailBinding((CoordinatorLayout) rootView, collapsingToolbarLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
