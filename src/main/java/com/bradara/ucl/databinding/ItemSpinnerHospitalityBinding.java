/*
 * Gives typed access to the text and the dropdown logo image of an item_spinner_hospitality row,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout, attach it only when
 * asked and pass the root to bind. bind looks up the image first, then the text, and throws naming
 * the first id it cannot resolve.
 */
package com.bradara.ucl.databinding;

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

import com.bradara.ucl.R;

public final class ItemSpinnerHospitalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinnerHospitalityDropdownRightLogo;

  @NonNull
  public final TextView spinnerHospitalityText;

  private ItemSpinnerHospitalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinnerHospitalityDropdownRightLogo,
      @NonNull TextView spinnerHospitalityText) {
    this.rootView = rootView;
    this.spinnerHospitalityDropdownRightLogo = spinnerHospitalityDropdownRightLogo;
    this.spinnerHospitalityText = spinnerHospitalityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerHospitalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerHospitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the explicit addView below
    // attaches.
    View root = inflater.inflate(R.layout.item_spinner_hospitality, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerHospitalityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still holding that child; if the image is found
    // but the text is not, the message names spinner_hospitality_text.
    missingId: {
      id = R.id.spinner_hospitality_dropdown_right_logo;
      ImageView spinnerHospitalityDropdownRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHospitalityDropdownRightLogo == null) {
        break missingId;
      }

      id = R.id.spinner_hospitality_text;
      TextView spinnerHospitalityText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHospitalityText == null) {
        break missingId;
      }

      // Only reached with both children found; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemSpinnerHospitalityBinding((ConstraintLayout) rootView,
          spinnerHospitalityDropdownRightLogo, spinnerHospitalityText);
    }
    // Builds the message from the resource name of the failed id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
