/*
 * Binds a layout whose root is itself a single Button: inflate creates it detached, adds it to a
 * parent on request, and bind wraps it.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class LoginButtonHighlightsBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button loginButton;

  private LoginButtonHighlightsBinding(@NonNull Button rootView, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginButtonHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_button_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginButtonHighlightsBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the annotation alone does not prevent; the exception
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so loginButton and rootView refer to the same object, and a root
    // that is not a Button throws ClassCastException here.
    Button loginButton = (Button) rootView;

    return new LoginButtonHighlightsBinding((Button) rootView, loginButton);
  }
}
