/*
 * Wires the required trigger button so that a click calls the holder's onClickInAppTrigger, and
 * keeps a reference to the button so unbind can detach the listener again.
 */
package com.bradara.ucl.ui.card;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class InAppNotificationTriggerCardViewHolder_ViewBinding implements Unbinder {
  private InAppNotificationTriggerCardViewHolder target;

  private View btnInAppNotificationTrigger;

  @UiThread
  public InAppNotificationTriggerCardViewHolder_ViewBinding(
      final InAppNotificationTriggerCardViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_in_app_notification_trigger, "method 'onClickInAppTrigger'");
    btnInAppNotificationTrigger = view;
    // The debouncing listener forwards a click to doClick but drops clicks that arrive before the
    // previous one has settled, so a quick double tap triggers the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickInAppTrigger();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the holder, so the button
    // no longer calls into it after unbind.
    btnInAppNotificationTrigger.setOnClickListener(null);
    btnInAppNotificationTrigger = null;
  }
}
