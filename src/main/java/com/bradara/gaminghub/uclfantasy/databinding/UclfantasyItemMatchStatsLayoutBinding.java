// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_match_stats_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the stats row's icon, its name label and two RecyclerViews, one for each side. bind either
 * fills all of them or throws, and the inflate overloads call bind on the new root.
 */
public final class UclfantasyItemMatchStatsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatsIcon;

  @NonNull
  public final RecyclerView rvAteamPlayer;

  @NonNull
  public final RecyclerView rvHteamPlayer;

  @NonNull
  public final TextView tvStatsName;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private UclfantasyItemMatchStatsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatsIcon,
      @NonNull RecyclerView rvAteamPlayer, @NonNull RecyclerView rvHteamPlayer, @NonNull TextView tvStatsName) {
    this.rootView = rootView;
    this.ivStatsIcon = ivStatsIcon;
    this.rvAteamPlayer = rvAteamPlayer;
    this.rvHteamPlayer = rvHteamPlayer;
    this.tvStatsName = tvStatsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only lends layout params here; attaching is done by hand below so
    // that bind receives the row's own root.
    View root = inflater.inflate(R.layout.uclfantasy_item_match_stats_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemMatchStatsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the labeled block is left at the first missing view with id
    // still set to it. A layout lacking rvHteamPlayer gets past the icon and rvAteamPlayer, then
    // reports rvHteamPlayer.
    missingId: {
      id = R.id.ivStatsIcon;
      ImageView ivStatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatsIcon == null) {
        break missingId;
      }

      id = R.id.rvAteamPlayer;
      // The two RecyclerViews are only located here; nothing in this class sets their adapter or
      // contents.
      RecyclerView rvAteamPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvAteamPlayer == null) {
        break missingId;
      }

      id = R.id.rvHteamPlayer;
      RecyclerView rvHteamPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvHteamPlayer == null) {
        break missingId;
      }

      id = R.id.tvStatsName;
      TextView tvStatsName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UclfantasyItemMatchStatsLayoutBinding((ConstraintLayout) rootView, ivStatsIcon, rvAteamPlayer,
          rvHteamPlayer, tvStatsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
