/*
 * Links a season item holder to the SeasonPickerItemView under id season_picker_item, the same id
 * the hub top view holder binds, and clears it on unbind.
 */
package com.bradara.android.core.history.ui.component.viewholder.season;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;
import com.bradara.android.core.history.ui.component.view.SeasonPickerItemView;

public class HistorySeasonItemViewHolder_ViewBinding implements Unbinder {
  private HistorySeasonItemViewHolder target;

  @UiThread
  public HistorySeasonItemViewHolder_ViewBinding(HistorySeasonItemViewHolder target, View source) {
    this.target = target;

    target.seasonPickerItem = Utils.findRequiredViewAsType(source, R.id.season_picker_item, "field 'seasonPickerItem'", SeasonPickerItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySeasonItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the field means a second unbind fails at the check
    // instead of repeating the work.
    this.target = null;

    target.seasonPickerItem = null;
  }
}
