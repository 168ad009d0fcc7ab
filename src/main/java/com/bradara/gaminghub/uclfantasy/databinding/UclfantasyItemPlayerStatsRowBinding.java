// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_player_stats_row.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Has no child fields: the row's root LinearLayout is the only view it exposes.
 */
public final class UclfantasyItemPlayerStatsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UclfantasyItemPlayerStatsRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPlayerStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPlayerStatsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added by hand so bind gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_player_stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPlayerStatsRowBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no ids to look up; a root that is not a
    // LinearLayout still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup happens, so any LinearLayout is accepted whatever it contains.
    return new UclfantasyItemPlayerStatsRowBinding((LinearLayout) rootView);
  }
}
