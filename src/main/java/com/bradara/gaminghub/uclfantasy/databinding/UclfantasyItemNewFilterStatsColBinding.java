// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_new_filter_stats_col.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * The layout is a bare TextView with no child ids, so the binding holds only the root, and getRoot
 * is the only way to reach the view.
 */
public final class UclfantasyItemNewFilterStatsColBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UclfantasyItemNewFilterStatsColBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The TextView is inflated without attaching, so bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_new_filter_stats_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemNewFilterStatsColBinding bind(@NonNull View rootView) {
    // No lookup runs here, so this check is all that stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // ClassCastException if the root is not a TextView.
    return new UclfantasyItemNewFilterStatsColBinding((TextView) rootView);
  }
}
