/*
 * Binds the title text view of a PhaseSpinnerAdapter.FilterViewHolder from a row view and clears
 * it again. The constructor fills the field and unbind sets it back to null, so unbind may run
 * only once per instance.
 */
package com.bradara.android.core.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class PhaseSpinnerAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private PhaseSpinnerAdapter.FilterViewHolder target;

  @UiThread
  public PhaseSpinnerAdapter$FilterViewHolder_ViewBinding(PhaseSpinnerAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.filter_option_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhaseSpinnerAdapter.FilterViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
