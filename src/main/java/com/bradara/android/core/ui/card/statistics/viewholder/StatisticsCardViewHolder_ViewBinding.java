/*
 * Looks up the statistics card's view pager and title text in the given layout and stores them on
 * the view holder; unbind nulls both so the holder stops referencing those views.
 */
package com.bradara.android.core.ui.card.statistics.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

@SuppressWarnings("UnusedDeclaration")
public final class StatisticsCardViewHolder_ViewBinding implements Unbinder {
  private StatisticsCardViewHolder target;

  @UiThread
  public StatisticsCardViewHolder_ViewBinding(StatisticsCardViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view found there is of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_stats_view_pager, "field 'viewPager'", ViewPager.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.history_stats_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsCardViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleTextView = null;
  }
}
