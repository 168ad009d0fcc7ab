// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_popup_match_layout.xml: the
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
 * Wraps one match row of a popup: a ConstraintLayout root with two logo images, two team texts,
 * four further texts (tvTime, tvFt, tvLive, tvMatchMinuteOrCancelStatus) and a right arrow image,
 * all required by bind.
 */
public final class UclfantasyItemPopupMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivATeamLogo;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final ImageView ivBTeamLogo;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFt;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvMatchMinuteOrCancelStatus;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Arguments follow the same order as the lookups in bind; since several are TextView, swapping
   * two in the call would compile and put the wrong view in a field.
   */
  private UclfantasyItemPopupMatchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivATeamLogo, @NonNull TextView txtTeamA, @NonNull ImageView ivBTeamLogo, @NonNull TextView txtTeamB, @NonNull TextView tvTime, @NonNull TextView tvFt, @NonNull TextView tvLive, @NonNull TextView tvMatchMinuteOrCancelStatus, @NonNull ImageView ivArrowRight) {
    this.rootView = rootView;
    this.ivATeamLogo = ivATeamLogo;
    this.txtTeamA = txtTeamA;
    this.ivBTeamLogo = ivBTeamLogo;
    this.txtTeamB = txtTeamB;
    this.tvTime = tvTime;
    this.tvFt = tvFt;
    this.tvLive = tvLive;
    this.tvMatchMinuteOrCancelStatus = tvMatchMinuteOrCancelStatus;
    this.ivArrowRight = ivArrowRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then added with addView so bind always starts from this row's root;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.uclfantasy_item_popup_match_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPopupMatchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups run in field order and the first absent id ends the block: if tvLive is
    // missing, ivATeamLogo through tvFt are found, tvMatchMinuteOrCancelStatus and ivArrowRight
    // are never searched, and the exception names tvLive.
    missingId: {
      id = R.id.ivATeamLogo;
      // Each lookup searches only the root's descendants, and the result is cast to the declared
      // type on assignment, so a view of the wrong class carrying this id fails here with
      // ClassCastException.
      ImageView ivATeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivATeamLogo == null) {
        break missingId;
      }

      id = R.id.txtTeamA;
      TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.ivBTeamLogo;
      ImageView ivBTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBTeamLogo == null) {
        break missingId;
      }

      id = R.id.txtTeamB;
      TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvFt;
      TextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvMatchMinuteOrCancelStatus;
      TextView tvMatchMinuteOrCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMinuteOrCancelStatus == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new UclfantasyItemPopupMatchLayoutBinding((ConstraintLayout) rootView, ivATeamLogo, txtTeamA, ivBTeamLogo, txtTeamB, tvTime, tvFt, tvLive, tvMatchMinuteOrCancelStatus, ivArrowRight);
    }
    // id still holds the failed lookup, so the resource name reported is that view's, in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
