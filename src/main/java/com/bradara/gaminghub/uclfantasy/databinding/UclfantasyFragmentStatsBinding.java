// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_stats.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Instances come only from bind, which returns a binding only when all four child views are found,
 * so every public field is non-null for the binding's lifetime.
 */
public final class UclfantasyFragmentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RecyclerView rvStats;

  private UclfantasyFragmentStatsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvCategory, @NonNull Button btnRetry, @NonNull RecyclerView rvStats) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.btnRetry = btnRetry;
    this.rvStats = rvStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the root by hand so bind sees the
    // root either way; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentStatsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the throw below knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the return inside it
    // yields a binding.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      return new UclfantasyFragmentStatsBinding((LinearLayout) rootView, toolbar, tvCategory, btnRetry, rvStats);
    }
    // getResourceName gives package:type/entry, so a layout lacking tvCategory produces a message
    // ending in ":id/tvCategory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
