/*
 * Finds the standings card's title text view and view pager under the source view and stores them
 * on the view holder. unbind nulls both fields again, and it may run only once for each binding.
 */
package com.bradara.android.core.history.ui.component.viewholder.standing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public final class HistoryStandingsCardViewHolder_ViewBinding implements Unbinder {
  private HistoryStandingsCardViewHolder target;

  @UiThread
  public HistoryStandingsCardViewHolder_ViewBinding(HistoryStandingsCardViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.history_standings_title, "field 'titleView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_standings_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryStandingsCardViewHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.viewPager = null;
  }
}
