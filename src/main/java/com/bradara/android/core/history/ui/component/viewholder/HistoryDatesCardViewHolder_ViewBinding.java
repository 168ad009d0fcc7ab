/*
 * Finds the title text and the content linear layout of a dates card view holder inside the given
 * source view and stores them on the holder; unbind sets both to null so the holder stops
 * referencing the layout.
 */
package com.bradara.android.core.history.ui.component.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryDatesCardViewHolder_ViewBinding implements Unbinder {
  private HistoryDatesCardViewHolder target;

  /**
   * This is the only constructor, so callers must pass the item view whose subtree holds both ids.
   */
  @UiThread
  public HistoryDatesCardViewHolder_ViewBinding(HistoryDatesCardViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.history_dates_card_title, "field 'titleView'", TextView.class);
    target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.history_dates_card_content_layout, "field 'contentLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDatesCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentLinearLayout = null;
  }
}
