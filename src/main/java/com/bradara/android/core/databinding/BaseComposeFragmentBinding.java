/*
 * Binds the base_compose_fragment layout, whose root is a CoordinatorLayout holding a ComposeView.
 * inflate builds the view tree and hands its root to bind, which looks up the ComposeView by id
 * and wraps it with the root in one object. A missing ComposeView ends in a NullPointerException
 * that names its id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of R.layout.base_compose_fragment that the code uses.
 */
public final class BaseComposeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ComposeView composeView;

  /**
   * Public, so a binding can also be built from views already at hand; nothing here checks them.
   */
  public BaseComposeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.container = container;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseComposeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater lets the parent supply layout params without adding the view;
    // the view is added just below, and only when asked.
    View root = inflater.inflate(R.layout.base_compose_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseComposeFragmentBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is passed twice, as root and as container, so the container needs no lookup of
      // its own. A root that is not a CoordinatorLayout fails here with a ClassCastException.
      return new BaseComposeFragmentBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
