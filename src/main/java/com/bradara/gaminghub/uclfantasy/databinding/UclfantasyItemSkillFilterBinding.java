// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_skill_filter.xml: the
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
 * Holds a ConstraintLayout root with one TextView and one ImageView, both found once in bind and
 * exposed as final public fields.
 */
public final class UclfantasyItemSkillFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Private; only bind builds an instance, and only after tvSkill and ivCheck are both found.
   */
  private UclfantasyItemSkillFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSkill, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.tvSkill = tvSkill;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemSkillFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemSkillFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater does not attach the view; the addView below does
    // that, which keeps the same view from being added twice.
    View root = inflater.inflate(R.layout.uclfantasy_item_skill_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemSkillFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvSkill is checked before ivCheck, so a layout missing both reports tvSkill.
      id = R.id.tvSkill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new UclfantasyItemSkillFilterBinding((ConstraintLayout) rootView, tvSkill, ivCheck);
    }
    // Both failure paths end here, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
