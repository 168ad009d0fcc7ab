/*
 * Wires the login button and the play icon of HighlightsLoginFragment to its clickOnLoginButton
 * handler, so a tap on either view runs the same action. The constructor binds both views and
 * keeps references to them, and unbind later removes both listeners and drops those references.
 */
package com.bradara.ucl.ui.highlights;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class HighlightsLoginFragment_ViewBinding implements Unbinder {
  private HighlightsLoginFragment target;

  private View loginButton;

  private View loginPlayIcon;

  @UiThread
  public HighlightsLoginFragment_ViewBinding(final HighlightsLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted text only
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'clickOnLoginButton'");
    loginButton = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.highlights_login_play_icon, "method 'clickOnLoginButton'");
    loginPlayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnLoginButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    loginPlayIcon.setOnClickListener(null);
    loginPlayIcon = null;
  }
}
