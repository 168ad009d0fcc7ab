/*
 * Binds the divider view and the title text view of a SectionHeaderDelegate.ViewHolder from the
 * item view, and unbind sets both fields back to null. A second unbind throws
 * IllegalStateException, because the first call cleared the target reference.
 */
package com.bradara.android.core.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class SectionHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderDelegate.ViewHolder target;

  @UiThread
  public SectionHeaderDelegate$ViewHolder_ViewBinding(SectionHeaderDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is bound as a plain View because the holder only toggles its visibility.
    target.divider = Utils.findRequiredView(source, R.id.section_header_divider, "field 'divider'");
    target.title = Utils.findRequiredViewAsType(source, R.id.section_header_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHeaderDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.title = null;
  }
}
