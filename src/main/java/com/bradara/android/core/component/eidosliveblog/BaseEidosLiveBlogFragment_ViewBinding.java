/*
 * Sets the buttonNewUpdates field of a BaseEidosLiveBlogFragment from a view found under a source
 * view, and clears it again through ButterKnife's Unbinder.
 */
package com.bradara.android.core.component.eidosliveblog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;

public class BaseEidosLiveBlogFragment_ViewBinding implements Unbinder {
  private BaseEidosLiveBlogFragment target;

  @UiThread
  public BaseEidosLiveBlogFragment_ViewBinding(BaseEidosLiveBlogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the view is missing, so the
    // field is set once construction succeeds.
    target.buttonNewUpdates = Utils.findRequiredViewAsType(source, R.id.new_events_button, "field 'buttonNewUpdates'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEidosLiveBlogFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNewUpdates = null;
  }
}
