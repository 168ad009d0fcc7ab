// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_match_stats_player_name_end.xml: the
// layout's root, which is the text view the code uses.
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
 * The layout is a single TextView, so rootView and tvPlayer refer to one object, and text set
 * through either field changes the same view.
 */
public final class UclfantasyItemMatchStatsPlayerNameEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlayer;

  private UclfantasyItemMatchStatsPlayerNameEndBinding(@NonNull TextView rootView, @NonNull TextView tvPlayer) {
    this.rootView = rootView;
    this.tvPlayer = tvPlayer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the TextView itself as the input to bind.
    View root = inflater.inflate(R.layout.uclfantasy_item_match_stats_player_name_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemMatchStatsPlayerNameEndBinding bind(@NonNull View rootView) {
    // No child lookup runs that could catch a null view; without this check, a null would pass
    // both casts and be stored in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView tvPlayer = (TextView) rootView;

    return new UclfantasyItemMatchStatsPlayerNameEndBinding((TextView) rootView, tvPlayer);
  }
}
