/*
 * Binds a view holder's statistics row view from an inflated layout and releases it again through
 * the Butter Knife Unbinder contract; the constructor does the lookup and unbind drops the
 * reference.
 */
package com.bradara.android.core.ui.card.statistics.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.card.statistics.view.StatisticsCardInnerRowView;

@SuppressWarnings("UnusedDeclaration")
public final class HistoryStatisticsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the bindings as already released.
   */
  private HistoryStatisticsItemViewHolder target;

  @UiThread
  public HistoryStatisticsItemViewHolder_ViewBinding(HistoryStatisticsItemViewHolder target,
      View source) {
    this.target = target;

    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statistics_view, "field 'statisticsView'", StatisticsCardInnerRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryStatisticsItemViewHolder target = this.target;
    // Reading into a local and nulling the field first makes a second unbind call throw here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsView = null;
  }
}
