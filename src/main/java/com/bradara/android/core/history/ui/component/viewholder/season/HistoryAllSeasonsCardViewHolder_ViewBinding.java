/*
 * Attaches an all-seasons card holder to its layout by finding its title text and grid view in the
 * source view; unbind clears both and rejects a repeated call.
 */
package com.bradara.android.core.history.ui.component.viewholder.season;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryAllSeasonsCardViewHolder_ViewBinding implements Unbinder {
  private HistoryAllSeasonsCardViewHolder target;

  @UiThread
  public HistoryAllSeasonsCardViewHolder_ViewBinding(HistoryAllSeasonsCardViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.history_all_seasons_card_title, "field 'titleTextView'", TextView.class);
    // Each id is looked up on its own, and a missing grid throws after the title has already been
    // set, leaving the holder partly filled.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.history_all_seasons_card_grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAllSeasonsCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.gridView = null;
  }
}
