/*
 * Binds a small spinner hint layout, a RelativeLayout root holding an arrow image and a text view,
 * to typed fields. The inflate overloads create the root detached, optionally add it to a parent,
 * and call bind, which looks up the arrow and then the text by id. If either is absent, bind
 * throws a NullPointerException naming that id's resource, so both public fields are non-null on
 * any instance it returns.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class HospitalitySpinnerHintLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView spinnerImageArrow;

  @NonNull
  public final TextView spinnerTextView;

  private HospitalitySpinnerHintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView spinnerImageArrow, @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerImageArrow = spinnerImageArrow;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalitySpinnerHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalitySpinnerHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it
    // while addView below decides attachment; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.hospitality_spinner_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalitySpinnerHintLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.spinner_image_arrow;
      ImageView spinnerImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageArrow == null) {
        break missingId;
      }

      id = R.id.spinner_text_view;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new HospitalitySpinnerHintLayoutBinding((RelativeLayout) rootView, spinnerImageArrow,
          spinnerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
