// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_banner_play_station.xml: the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyLayoutBannerPlayStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayStationLogo;

  @NonNull
  public final TextView tvLabelPresentedBy;

  private UclfantasyLayoutBannerPlayStationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayStationLogo, @NonNull TextView tvLabelPresentedBy) {
    this.rootView = rootView;
    this.ivPlayStationLogo = ivPlayStationLogo;
    this.tvLabelPresentedBy = tvLabelPresentedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_banner_play_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutBannerPlayStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivPlayStationLogo;
      ImageView ivPlayStationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStationLogo == null) {
        break missingId;
      }

      id = R.id.tvLabelPresentedBy;
      TextView tvLabelPresentedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPresentedBy == null) {
        break missingId;
      }

      return new UclfantasyLayoutBannerPlayStationBinding((ConstraintLayout) rootView, ivPlayStationLogo, tvLabelPresentedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
