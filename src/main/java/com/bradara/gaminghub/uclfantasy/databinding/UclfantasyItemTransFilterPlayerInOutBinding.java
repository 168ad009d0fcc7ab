// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_trans_filter_player_in_out.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds only the layout's root, because no child view is looked up by id. Every instance comes
 * from bind, either called directly or reached through inflate.
 */
public final class UclfantasyItemTransFilterPlayerInOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UclfantasyItemTransFilterPlayerInOutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_trans_filter_player_in_out, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemTransFilterPlayerInOutBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a NullPointerException whose message is "rootView".
    // Without it, the failure would be a bare cast or dereference error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new UclfantasyItemTransFilterPlayerInOutBinding((FrameLayout) rootView);
  }
}
