/*
 * Connects a season hub top view holder to the SeasonPickerItemView found under id
 * season_picker_item in the source view, and releases it on unbind.
 */
package com.bradara.android.core.history.ui.component.viewholder.season;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;
import com.bradara.android.core.history.ui.component.view.SeasonPickerItemView;

public class HistorySeasonHubTopViewViewHolder_ViewBinding implements Unbinder {
  private HistorySeasonHubTopViewViewHolder target;

  @UiThread
  public HistorySeasonHubTopViewViewHolder_ViewBinding(HistorySeasonHubTopViewViewHolder target,
      View source) {
    this.target = target;

    // The layout must declare a SeasonPickerItemView for this id, or construction throws.
    target.seasonPickerItemView = Utils.findRequiredViewAsType(source, R.id.season_picker_item, "field 'seasonPickerItemView'", SeasonPickerItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySeasonHubTopViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seasonPickerItemView = null;
  }
}
