/*
 * Turns the fragment_settings layout into an object holding its LinearLayout root and one child
 * text view. bind does a single lookup with no null check, so unlike the required-view bindings it
 * never throws for a missing child.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

/**
 * Holds the views of fragment_settings. The login button text is optional: a layout without it
 * still binds, with a null field.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView loginButtonText;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @Nullable TextView loginButtonText) {
    this.rootView = rootView;
    this.loginButtonText = loginButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; a parent given with
    // attachToParent true is attached by the addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // No null check here: a missing login_button_text leaves the field null, so every caller must
    // test it before use.
    TextView loginButtonText = ViewBindings.findChildViewById(rootView, R.id.login_button_text);
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new FragmentSettingsBinding((LinearLayout) rootView, loginButtonText);
  }
}
