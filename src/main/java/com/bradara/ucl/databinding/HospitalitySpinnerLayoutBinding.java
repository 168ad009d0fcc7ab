/*
 * Binds the hospitality spinner layout, a ConstraintLayout root with a hint text, an arrow image,
 * a right-hand logo image and a title text. Callers either use one of the two inflate methods,
 * which create the root detached, optionally attach it and pass it on, or call bind directly on an
 * existing view. bind searches for the four ids in order and throws a NullPointerException with
 * the resource name of the first one not found; otherwise it casts the root and builds the
 * instance.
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

public final class HospitalitySpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerHint;

  @NonNull
  public final ImageView spinnerImageArrow;

  @NonNull
  public final ImageView spinnerRightLogo;

  @NonNull
  public final TextView spinnerTitle;

  private HospitalitySpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerHint, @NonNull ImageView spinnerImageArrow,
      @NonNull ImageView spinnerRightLogo, @NonNull TextView spinnerTitle) {
    this.rootView = rootView;
    this.spinnerHint = spinnerHint;
    this.spinnerImageArrow = spinnerImageArrow;
    this.spinnerRightLogo = spinnerRightLogo;
    this.spinnerTitle = spinnerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalitySpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalitySpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospitality_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalitySpinnerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The single id variable tracks progress through the lookups; for a layout missing only the
    // right logo, the hint and arrow are found, id becomes R.id.spinner_right_logo, and the break
    // reports that name.
    missingId: {
      id = R.id.spinner_hint;
      TextView spinnerHint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHint == null) {
        break missingId;
      }

      id = R.id.spinner_image_arrow;
      ImageView spinnerImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageArrow == null) {
        break missingId;
      }

      id = R.id.spinner_right_logo;
      ImageView spinnerRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRightLogo == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      return new HospitalitySpinnerLayoutBinding((ConstraintLayout) rootView, spinnerHint,
          spinnerImageArrow, spinnerRightLogo, spinnerTitle);
    }
    // Reached only through a break, since the labelled block otherwise ends with a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
