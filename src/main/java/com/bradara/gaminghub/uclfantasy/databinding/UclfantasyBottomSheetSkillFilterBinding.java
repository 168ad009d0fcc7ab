// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_bottom_sheet_skill_filter.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the inflated root and the three views the bottom sheet's code reaches by id. The
 * constructor is private, so instances come only from bind or from the inflate methods that call
 * it.
 */
public final class UclfantasyBottomSheetSkillFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSkills;

  /**
   * Receives views that bind has already found and null-checked, so every final field is set once
   * and is non-null.
   */
  private UclfantasyBottomSheetSkillFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvSkills) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvSkills = rvSkills;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyBottomSheetSkillFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyBottomSheetSkillFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply the root's
    // layout params, while the attach is done by hand below. Passing attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.uclfantasy_bottom_sheet_skill_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyBottomSheetSkillFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. On the first null, break leaves id naming that
    // view, and the views after it are not searched; the order is tvTitle, ivClose, rvSkills.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSkills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new UclfantasyBottomSheetSkillFilterBinding((ConstraintLayout) rootView, tvTitle, ivClose, rvSkills);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/ivClose, so
    // the message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
