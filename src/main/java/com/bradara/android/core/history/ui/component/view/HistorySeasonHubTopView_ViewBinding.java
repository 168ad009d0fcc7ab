/*
 * Binds HistorySeasonHubTopView to its layout: the constructor fills the view's recycler view
 * field and an item width read from resources, and unbind later drops the view reference.
 */
package com.bradara.android.core.history.ui.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistorySeasonHubTopView_ViewBinding implements Unbinder {
  private HistorySeasonHubTopView target;

  @UiThread
  public HistorySeasonHubTopView_ViewBinding(HistorySeasonHubTopView target) {
    // Uses the target itself as the root that is searched for child views.
    this(target, target);
  }

  @UiThread
  public HistorySeasonHubTopView_ViewBinding(HistorySeasonHubTopView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The dimension is resolved to whole pixels; unbind leaves this int alone, since only the view
    // field holds a reference.
    target.itemWidth = source.getContext().getResources().getDimensionPixelSize(R.dimen.history_all_seasons_picker_width);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySeasonHubTopView target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
