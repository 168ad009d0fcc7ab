/*
 * Looks up the stats table by id in the given root view, stores it in the holder's tableLayout
 * field, and nulls it again on unbind.
 */
package com.bradara.android.core.ui.club.stats.viewholder;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class StatsTableBaseViewHolder_ViewBinding implements Unbinder {
  private StatsTableBaseViewHolder target;

  @UiThread
  public StatsTableBaseViewHolder_ViewBinding(StatsTableBaseViewHolder target, View source) {
    this.target = target;

    // This lookup is required and throws if the layout has no table with this id, so every layout
    // used with this holder must contain one.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.stats_table, "field 'tableLayout'", TableLayout.class);
  }

  /**
   * Subclasses that bind more views must call this so the table field is released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatsTableBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
  }
}
