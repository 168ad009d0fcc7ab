/*
 * Binds the decade spinner of a finals decade selector holder from the given item view and clears
 * it on unbind; a missing or wrongly typed view fails during construction.
 */
package com.bradara.android.core.history.ui.component.viewholder.finals;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryFinalDecadeSelectorViewHolder_ViewBinding implements Unbinder {
  private HistoryFinalDecadeSelectorViewHolder target;

  @UiThread
  public HistoryFinalDecadeSelectorViewHolder_ViewBinding(HistoryFinalDecadeSelectorViewHolder target,
      View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.history_decades_spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFinalDecadeSelectorViewHolder target = this.target;
    // Guards against a double unbind; the reference is set to null next, so later calls hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
