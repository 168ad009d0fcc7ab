/*
 * ButterKnife binding for FormGuideMatchViewHolder that takes its three TextViews, the expanded
 * circle and the two lines of match text, from a source view, and nulls them again when unbind is
 * called.
 */
package com.bradara.android.core.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class FormGuideMatchViewHolder_ViewBinding implements Unbinder {
  private FormGuideMatchViewHolder target;

  /**
   * There is no single-argument constructor, so the caller must always pass the view to search,
   * separate from the holder.
   */
  @UiThread
  public FormGuideMatchViewHolder_ViewBinding(FormGuideMatchViewHolder target, View source) {
    this.target = target;

    target.expandedCircle = Utils.findRequiredViewAsType(source, R.id.expanded_circle, "field 'expandedCircle'", TextView.class);
    target.expandedMatchString = Utils.findRequiredViewAsType(source, R.id.expanded_match_string, "field 'expandedMatchString'", TextView.class);
    target.expandedMatchString2ndLine = Utils.findRequiredViewAsType(source, R.id.expanded_match_string_2nd_line, "field 'expandedMatchString2ndLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormGuideMatchViewHolder target = this.target;
    // The stored target is cleared on the first unbind, so calling unbind again throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandedCircle = null;
    target.expandedMatchString = null;
    target.expandedMatchString2ndLine = null;
  }
}
