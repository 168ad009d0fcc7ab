/*
 * ButterKnife binding for DateHeaderViewHolder. The constructor requires the header text view in
 * the row and stores it, and unbind clears it. A second unbind call throws.
 */
package com.bradara.android.core.ui.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class DateHeaderViewHolder_ViewBinding implements Unbinder {
  private DateHeaderViewHolder target;

  @UiThread
  public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
    this.target = target;

    // Construction throws if the row lacks news_header_text or if that view is not a TextView.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.news_header_text, "field 'headerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
