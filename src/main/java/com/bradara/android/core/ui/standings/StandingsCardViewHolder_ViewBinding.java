/*
 * Binds a StandingsCardViewHolder's standingsView field to the StandingsView with id standingsView
 * found under source at construction, and clears that field on unbind.
 */
package com.bradara.android.core.ui.standings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class StandingsCardViewHolder_ViewBinding implements Unbinder {
  private StandingsCardViewHolder target;

  @UiThread
  public StandingsCardViewHolder_ViewBinding(StandingsCardViewHolder target, View source) {
    this.target = target;

    target.standingsView = Utils.findRequiredViewAsType(source, R.id.standingsView, "field 'standingsView'", StandingsView.class);
  }

  @Override
  public void unbind() {
    StandingsCardViewHolder target = this.target;
    // target is nulled just below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standingsView = null;
  }
}
