/*
 * Connects a TeamStatisticViewHolder to its row views: the constructor finds each required view in
 * the source view and stores it in the holder, and it reads the name size dimension. unbind then
 * clears those view references. The binding keeps its target until unbind, and a second unbind
 * throws.
 */
package com.bradara.android.core.ui.statistics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public class TeamStatisticViewHolder_ViewBinding implements Unbinder {
  private TeamStatisticViewHolder target;

  @UiThread
  public TeamStatisticViewHolder_ViewBinding(TeamStatisticViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout errors surface at bind time.
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.stats_team_image, "field 'teamImage'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.stats_team_name, "field 'teamName'", AutofitTextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.stats_team_value, "field 'value'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.stats_team_divider, "field 'divider'");
    // The dimension is read once from resources, in pixels, when the binding is made.
    target.teamNameSize = source.getContext().getResources().getDimension(R.dimen.stats_player_name_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamStatisticViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImage = null;
    target.teamName = null;
    target.value = null;
    // teamNameSize is a primitive float, so it is left as is.
    target.divider = null;
  }
}
