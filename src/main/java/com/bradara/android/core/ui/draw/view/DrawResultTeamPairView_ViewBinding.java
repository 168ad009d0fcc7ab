/*
 * Links the five child views of a DrawResultTeamPairView, the vs label and the home and away names
 * and logos, to its public fields, and clears them again. The one-argument constructor searches
 * the target itself.
 */
package com.bradara.android.core.ui.draw.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class DrawResultTeamPairView_ViewBinding implements Unbinder {
  private DrawResultTeamPairView target;

  @UiThread
  public DrawResultTeamPairView_ViewBinding(DrawResultTeamPairView target) {
    this(target, target);
  }

  @UiThread
  public DrawResultTeamPairView_ViewBinding(DrawResultTeamPairView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // a different type.
    target.vsView = Utils.findRequiredViewAsType(source, R.id.team_vs, "field 'vsView'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayTeamLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawResultTeamPairView target = this.target;
    // Only the first unbind succeeds. It nulls target before clearing the fields, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsView = null;
    target.homeTeamName = null;
    target.homeTeamLogo = null;
    target.awayTeamName = null;
    target.awayTeamLogo = null;
  }
}
