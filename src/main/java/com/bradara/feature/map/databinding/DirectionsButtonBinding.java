/*
 * Holds the views of the directions_button layout, whose root LinearLayout is itself the button.
 * bind casts the root, then requires directions_img and text_directions among its descendants. It
 * throws with the resource name of the first one missing. DetailFragmentBinding also calls bind on
 * the included copy of this layout.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds directions_button: the get-directions button, its icon and its text.
 */
public final class DirectionsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout directionsButton;

  @NonNull
  public final ImageView directionsImg;

  @NonNull
  public final AppCompatTextView textDirections;

  private DirectionsButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout directionsButton, @NonNull ImageView directionsImg, @NonNull AppCompatTextView textDirections) {
    this.rootView = rootView;
    this.directionsButton = directionsButton;
    this.directionsImg = directionsImg;
    this.textDirections = textDirections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView below attaches it only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.directions_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is obtained by cast, not lookup, because findChildViewById does not match rootView's
   * own id; a root that is not a LinearLayout fails with ClassCastException before any child is
   * checked.
   */
  @NonNull
  public static DirectionsButtonBinding bind(@NonNull View rootView) {
    // The root is the button itself, so this field and getRoot() return the same view.
    LinearLayout directionsButton = (LinearLayout) rootView;
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.directions_img;
      ImageView directionsImg = ViewBindings.findChildViewById(rootView, id);
      if (directionsImg == null) {
        break missingId;
      }

      id = R.id.text_directions;
      AppCompatTextView textDirections = ViewBindings.findChildViewById(rootView, id);
      if (textDirections == null) {
        // Breaking out here leaves id set to text_directions, so the message names that id even
        // though directions_img was found.
        break missingId;
      }

      return new DirectionsButtonBinding((LinearLayout) rootView, directionsButton, directionsImg, textDirections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
