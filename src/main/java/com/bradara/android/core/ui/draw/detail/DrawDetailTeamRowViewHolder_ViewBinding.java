/*
 * Binds the team-row view of a draw detail view holder from its item view, and clears that field
 * again in unbind.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.draw.view.DrawPotTeamRowView;

public class DrawDetailTeamRowViewHolder_ViewBinding implements Unbinder {
  private DrawDetailTeamRowViewHolder target;

  @UiThread
  public DrawDetailTeamRowViewHolder_ViewBinding(DrawDetailTeamRowViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no view with this id or it is not a DrawPotTeamRowView; the
    // quoted field name goes into that error message.
    target.drawTeamRowView = Utils.findRequiredViewAsType(source, R.id.draw_team_row, "field 'drawTeamRowView'", DrawPotTeamRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawDetailTeamRowViewHolder target = this.target;
    // Because target is nulled before the field is cleared, unbind works once only: a repeat call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawTeamRowView = null;
  }
}
