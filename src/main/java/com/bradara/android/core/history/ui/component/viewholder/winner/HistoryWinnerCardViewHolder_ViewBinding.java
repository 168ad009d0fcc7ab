/*
 * Binds the winner card's two logo images, team name text, counter text and two border views to
 * the view holder. unbind releases all six references. The class is not final and unbind is marked
 * @CallSuper, so a subclass binding may extend it but must call this unbind.
 */
package com.bradara.android.core.history.ui.component.viewholder.winner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryWinnerCardViewHolder_ViewBinding implements Unbinder {
  private HistoryWinnerCardViewHolder target;

  @UiThread
  public HistoryWinnerCardViewHolder_ViewBinding(HistoryWinnerCardViewHolder target, View source) {
    this.target = target;

    target.teamLogoImage = Utils.findRequiredViewAsType(source, R.id.history_winners_team_logo, "field 'teamLogoImage'", ImageView.class);
    target.teamNameText = Utils.findRequiredViewAsType(source, R.id.history_winners_team_name, "field 'teamNameText'", TextView.class);
    target.counterText = Utils.findRequiredViewAsType(source, R.id.history_winners_counter, "field 'counterText'", TextView.class);
    target.rightLogoImage = Utils.findRequiredViewAsType(source, R.id.history_winners_right_logo, "field 'rightLogoImage'", ImageView.class);
    // Both borders are looked up with ids from the core module's R, not the history module's, so
    // the card layout must contain those core ids. They are bound as plain View, without a type
    // check.
    target.topBorder = Utils.findRequiredView(source, com.bradara.android.core.R.id.top_border, "field 'topBorder'");
    target.bottomBorder = Utils.findRequiredView(source, com.bradara.android.core.R.id.bottom_border, "field 'bottomBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryWinnerCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogoImage = null;
    target.teamNameText = null;
    target.counterText = null;
    target.rightLogoImage = null;
    target.topBorder = null;
    target.bottomBorder = null;
  }
}
