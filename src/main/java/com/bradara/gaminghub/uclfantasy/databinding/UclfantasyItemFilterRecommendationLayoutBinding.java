// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_filter_recommendation_layout.xml: the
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

/**
 * Gives typed access to one inflated row: a ConstraintLayout root plus two TextViews and an
 * ImageView found under it by id. Both inflate overloads end in bind, which looks the three ids up
 * in a fixed order. It either builds the holder or throws a NullPointerException naming the first
 * id it could not find. Callers then read the public final fields instead of searching the view
 * tree again.
 */
public final class UclfantasyItemFilterRecommendationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecommendationLabel;

  @NonNull
  public final TextView tvSpinnerText;

  @NonNull
  public final ImageView ivInfoIcon;

  /**
   * Private, so an instance exists only after bind has found every view; no field is reassigned
   * afterwards.
   */
  private UclfantasyItemFilterRecommendationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecommendationLabel, @NonNull TextView tvSpinnerText, @NonNull ImageView ivInfoIcon) {
    this.rootView = rootView;
    this.tvRecommendationLabel = tvRecommendationLabel;
    this.tvSpinnerText = tvSpinnerText;
    this.ivInfoIcon = ivInfoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is inflated detached, and the root's layout attributes get no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type; attaching is a
    // separate step below, and attachToParent true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_filter_recommendation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemFilterRecommendationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view; if
    // tvSpinnerText is absent, the message names it and ivInfoIcon is never looked up.
    missingId: {
      id = R.id.tvRecommendationLabel;
      TextView tvRecommendationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationLabel == null) {
        break missingId;
      }

      id = R.id.tvSpinnerText;
      TextView tvSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerText == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new UclfantasyItemFilterRecommendationLayoutBinding((ConstraintLayout) rootView, tvRecommendationLabel,
          tvSpinnerText, ivInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
