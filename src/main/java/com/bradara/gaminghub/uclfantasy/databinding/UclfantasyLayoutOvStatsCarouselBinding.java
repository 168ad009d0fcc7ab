// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_stats_carousel.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyLayoutOvStatsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSeasonStatsCards;

  private UclfantasyLayoutOvStatsCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSeasonStatsCards) {
    this.rootView = rootView;
    this.rvSeasonStatsCards = rvSeasonStatsCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_stats_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvStatsCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rvSeasonStatsCards;
      RecyclerView rvSeasonStatsCards = ViewBindings.findChildViewById(rootView, id);
      if (rvSeasonStatsCards == null) {
        break missingId;
      }

      return new UclfantasyLayoutOvStatsCarouselBinding((ConstraintLayout) rootView, rvSeasonStatsCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
