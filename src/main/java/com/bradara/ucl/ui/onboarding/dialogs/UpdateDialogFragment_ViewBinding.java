/*
 * Wires UpdateDialogFragment's views and click handlers. The constructor finds the body text, the
 * background image and both buttons under a root view, and attaches debounced listeners that call
 * onCancelClick and onUpdateClick. It keeps the two button views so that unbind, allowed once, can
 * detach those listeners as well as clear the fragment fields.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class UpdateDialogFragment_ViewBinding implements Unbinder {
  private UpdateDialogFragment target;

  /**
   * Kept only so unbind can remove the listener. The accept button has no fragment field, so
   * acceptButtonView is its only reference in this binding.
   */
  private View cancelButtonView;

  private View acceptButtonView;

  @UiThread
  public UpdateDialogFragment_ViewBinding(final UpdateDialogFragment target, View source) {
    this.target = target;

    // Optional lookups: the body and the background image may be absent from the layout and then
    // stay null.
    target.body = Utils.findOptionalViewAsType(source, R.id.bodyView, "field 'body'", TextView.class);
    View view;
    // Required because a click handler is attached to it; the error message therefore names the
    // method instead of the field.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onCancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
    target.backgroundImage = Utils.findOptionalViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acceptButton, "method 'onUpdateClick'");
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.cancelButton = null;
    target.backgroundImage = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which they
    // captured through target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
