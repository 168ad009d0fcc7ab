/*
 * Binds an OverviewStatsHolder to the ComposeView in its item layout and drops that reference on
 * unbind, which may be called only once.
 */
package com.bradara.android.core.ui.club.overview.viewholder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class OverviewStatsHolder_ViewBinding implements Unbinder {
  private OverviewStatsHolder target;

  @UiThread
  public OverviewStatsHolder_ViewBinding(OverviewStatsHolder target, View source) {
    this.target = target;

    // Required lookup: binding throws if compose_view is missing or is not a ComposeView.
    target.composeView = Utils.findRequiredViewAsType(source, R.id.compose_view, "field 'composeView'", ComposeView.class);
  }

  @Override
  public void unbind() {
    OverviewStatsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.composeView = null;
  }
}
