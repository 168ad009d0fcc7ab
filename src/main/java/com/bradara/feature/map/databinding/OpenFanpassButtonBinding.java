/*
 * Gives typed access to the open_fanpass_button layout, whose root LinearLayout is itself the
 * button. bind takes the root as the button without a lookup, then finds the icon and the text
 * among its children and throws naming the first of the two that is not found. inflate inflates
 * the layout, adds it to the parent on request and hands the root to bind.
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
 * Binds open_fanpass_button: the fan pass button, its icon and its text.
 */
public final class OpenFanpassButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openFanpassButton;

  @NonNull
  public final ImageView fanpassImg;

  @NonNull
  public final AppCompatTextView textFanpass;

  private OpenFanpassButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout openFanpassButton, @NonNull ImageView fanpassImg, @NonNull AppCompatTextView textFanpass) {
    this.rootView = rootView;
    this.openFanpassButton = openFanpassButton;
    this.fanpassImg = fanpassImg;
    this.textFanpass = textFanpass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenFanpassButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenFanpassButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the returned view is
    // always the button itself and not the parent, which is what bind expects when it casts it.
    View root = inflater.inflate(R.layout.open_fanpass_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenFanpassButtonBinding bind(@NonNull View rootView) {
    // The root is the button itself, so this field and getRoot() return the same view.
    LinearLayout openFanpassButton = (LinearLayout) rootView;
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The button needs no lookup because findChildViewById searches only below the root and could
    // not return the root anyway, so only the icon and the text can be reported missing.
    missingId: {
      id = R.id.fanpass_img;
      ImageView fanpassImg = ViewBindings.findChildViewById(rootView, id);
      if (fanpassImg == null) {
        break missingId;
      }

      id = R.id.text_fanpass;
      AppCompatTextView textFanpass = ViewBindings.findChildViewById(rootView, id);
      if (textFanpass == null) {
        break missingId;
      }

      return new OpenFanpassButtonBinding((LinearLayout) rootView, openFanpassButton, fanpassImg, textFanpass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
