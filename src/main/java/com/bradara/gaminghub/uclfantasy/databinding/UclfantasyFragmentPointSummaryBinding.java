// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_point_summary.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the LinearLayout root of R.layout.uclfantasy_fragment_point_summary and its toolbar, the
 * single view with an id that bind() requires.
 */
public final class UclfantasyFragmentPointSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind() calls it, after confirming toolbar was found.
   */
  private UclfantasyFragmentPointSummaryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays unattached and gets no layout params from a container.
   */
  @NonNull
  public static UclfantasyFragmentPointSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach always false and adds the root to parent only when attachToParent is
   * true; parent must be non-null in that case.
   */
  @NonNull
  public static UclfantasyFragmentPointSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_point_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view the labelled block holds a single check: the binding is returned if
   * toolbar is found beneath rootView, and the exception below is thrown otherwise.
   */
  @NonNull
  public static UclfantasyFragmentPointSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The result is cast to Toolbar on assignment, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UclfantasyFragmentPointSummaryBinding((LinearLayout) rootView, toolbar);
    }
    // Reached only when toolbar was not found; id still holds R.id.toolbar, and getResourceName
    // makes the message show its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
