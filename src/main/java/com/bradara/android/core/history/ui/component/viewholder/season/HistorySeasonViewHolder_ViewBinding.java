/*
 * Binds a season picker holder: an all-seasons text, a recycler view of seasons, and a
 * call-to-action color read from resources. unbind clears the two views and throws if called
 * twice.
 */
package com.bradara.android.core.history.ui.component.viewholder.season;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistorySeasonViewHolder_ViewBinding implements Unbinder {
  private HistorySeasonViewHolder target;

  @UiThread
  public HistorySeasonViewHolder_ViewBinding(HistorySeasonViewHolder target, View source) {
    this.target = target;

    target.allSeasonsText = Utils.findRequiredViewAsType(source, R.id.history_season_picker_all_seasons, "field 'allSeasonsText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_season_picker_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This is the same color resource that the video carousel and match holders use for their
    // call-to-action colors, resolved through the source view's context.
    target.allSeasonsColor = ContextCompat.getColor(source.getContext(), R.color.history_cta_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySeasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSeasonsText = null;
    // allSeasonsColor is an int, so it is left as it is.
    target.recyclerView = null;
  }
}
