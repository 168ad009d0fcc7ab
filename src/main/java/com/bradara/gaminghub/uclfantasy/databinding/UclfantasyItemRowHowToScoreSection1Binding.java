// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_row_how_to_score_section1.xml: the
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
 * Holds a LinearLayout root and five TextViews, tvSectionLabel followed by tvGk, tvDef, tvMid and
 * tvFwd. All are found once in bind, so callers write to the fields without further lookups.
 */
public final class UclfantasyItemRowHowToScoreSection1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionLabel;

  @NonNull
  public final TextView tvGk;

  @NonNull
  public final TextView tvDef;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvFwd;

  /**
   * Private; bind is the only way in, and it calls this only once all five lookups have returned a
   * view.
   */
  private UclfantasyItemRowHowToScoreSection1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionLabel, @NonNull TextView tvGk, @NonNull TextView tvDef, @NonNull TextView tvMid, @NonNull TextView tvFwd) {
    this.rootView = rootView;
    this.tvSectionLabel = tvSectionLabel;
    this.tvGk = tvGk;
    this.tvDef = tvDef;
    this.tvMid = tvMid;
    this.tvFwd = tvFwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; when attaching is asked for, the addView below does it, so the
    // parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.uclfantasy_item_row_how_to_score_section1, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemRowHowToScoreSection1Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the failing id after a break.
    int id;
    missingId: {
      // Views are checked in declaration order and the search stops at the first miss; e.g. with
      // tvDef absent, id stays R.id.tvDef and tvMid and tvFwd are never searched.
      id = R.id.tvSectionLabel;
      TextView tvSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLabel == null) {
        break missingId;
      }

      id = R.id.tvGk;
      TextView tvGk = ViewBindings.findChildViewById(rootView, id);
      if (tvGk == null) {
        break missingId;
      }

      id = R.id.tvDef;
      TextView tvDef = ViewBindings.findChildViewById(rootView, id);
      if (tvDef == null) {
        break missingId;
      }

      id = R.id.tvMid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tvFwd;
      TextView tvFwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFwd == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new UclfantasyItemRowHowToScoreSection1Binding((LinearLayout) rootView, tvSectionLabel, tvGk, tvDef, tvMid, tvFwd);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
