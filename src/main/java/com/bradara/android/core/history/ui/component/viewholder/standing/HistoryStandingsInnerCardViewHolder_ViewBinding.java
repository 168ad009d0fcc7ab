/*
 * Finds the inner standings card's content layout and group name text view under the source view
 * and assigns them to the view holder. unbind nulls both fields so the holder no longer refers to
 * those views.
 */
package com.bradara.android.core.history.ui.component.viewholder.standing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public final class HistoryStandingsInnerCardViewHolder_ViewBinding implements Unbinder {
  private HistoryStandingsInnerCardViewHolder target;

  @UiThread
  public HistoryStandingsInnerCardViewHolder_ViewBinding(HistoryStandingsInnerCardViewHolder target,
      View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.history_standings_content, "field 'contentLayout'", LinearLayout.class);
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.history_standings_group_number, "field 'groupNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryStandingsInnerCardViewHolder target = this.target;
    // Because target is nulled on the next line, any repeated unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.groupNameView = null;
  }
}
