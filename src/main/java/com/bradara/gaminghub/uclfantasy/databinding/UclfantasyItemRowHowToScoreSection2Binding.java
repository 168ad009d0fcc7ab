// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_row_how_to_score_section2.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds a LinearLayout root and two TextViews, tvSectionLabel and tvPts, each resolved once by
 * bind.
 */
public final class UclfantasyItemRowHowToScoreSection2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionLabel;

  @NonNull
  public final TextView tvPts;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private UclfantasyItemRowHowToScoreSection2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionLabel, @NonNull TextView tvPts) {
    this.rootView = rootView;
    this.tvSectionLabel = tvSectionLabel;
    this.tvPts = tvPts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that a given parent supplies LayoutParams without the
    // view being added twice.
    View root = inflater.inflate(R.layout.uclfantasy_item_row_how_to_score_section2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvSectionLabel is looked up first, so if both views are missing the error names
      // tvSectionLabel and tvPts is never searched.
      id = R.id.tvSectionLabel;
      TextView tvSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLabel == null) {
        break missingId;
      }

      id = R.id.tvPts;
      TextView tvPts = ViewBindings.findChildViewById(rootView, id);
      if (tvPts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UclfantasyItemRowHowToScoreSection2Binding((LinearLayout) rootView, tvSectionLabel, tvPts);
    }
    // When control reaches here, id still holds the lookup that failed, and getResourceName
    // renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
