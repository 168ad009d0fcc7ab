// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_eot_promo.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyLayoutOvEotPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatsCarouselTitle;

  @NonNull
  public final RecyclerView rvPromoCards;

  private UclfantasyLayoutOvEotPromoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatsCarouselTitle, @NonNull RecyclerView rvPromoCards) {
    this.rootView = rootView;
    this.tvStatsCarouselTitle = tvStatsCarouselTitle;
    this.rvPromoCards = rvPromoCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_eot_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvEotPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvStatsCarouselTitle;
      TextView tvStatsCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsCarouselTitle == null) {
        break missingId;
      }

      id = R.id.rvPromoCards;
      RecyclerView rvPromoCards = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoCards == null) {
        break missingId;
      }

      return new UclfantasyLayoutOvEotPromoBinding((ConstraintLayout) rootView, tvStatsCarouselTitle, rvPromoCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
