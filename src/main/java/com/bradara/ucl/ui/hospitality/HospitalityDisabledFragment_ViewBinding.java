/*
 * Connects the go-home button in a HospitalityDisabledFragment's view to its onBackButtonClicked
 * method and removes that listener on unbind. Construct it with an inflated view, and unbind it
 * once.
 */
package com.bradara.ucl.ui.hospitality;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class HospitalityDisabledFragment_ViewBinding implements Unbinder {
  private HospitalityDisabledFragment target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View view;

  @UiThread
  public HospitalityDisabledFragment_ViewBinding(final HospitalityDisabledFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and names the bound method in the message.
    view = Utils.findRequiredView(source, R.id.hospitality_go_home_button, "method 'onBackButtonClicked'");
    this.view = view;
    // A debouncing listener ignores a click that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of touching a cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
