/*
 * Binds EnvironmentSettingsFragment views with ButterKnife: the constructor looks up the login
 * text view and the login button in source and wires the button's clicks to onLoginButtonClicked,
 * and unbind reverses both steps once.
 */
package com.bradara.ucl.ui.settings.environment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class EnvironmentSettingsFragment_ViewBinding implements Unbinder {
  private EnvironmentSettingsFragment target;

  private View loginButtonView;

  @UiThread
  public EnvironmentSettingsFragment_ViewBinding(final EnvironmentSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup, so loginButton is null when the layout lacks that id, while the required
    // lookup below throws instead.
    target.loginButton = Utils.findOptionalViewAsType(source, R.id.login_button_text, "field 'loginButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnvironmentSettingsFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
