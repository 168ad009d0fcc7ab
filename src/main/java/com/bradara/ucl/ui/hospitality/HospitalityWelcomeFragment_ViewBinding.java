/*
 * Finds the welcome screen's text and badge views in an inflated layout, assigns them to fields of
 * HospitalityWelcomeFragment, and sets those fields back to null on unbind. Bind once per inflated
 * view, then unbind once.
 */
package com.bradara.ucl.ui.hospitality;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class HospitalityWelcomeFragment_ViewBinding implements Unbinder {
  private HospitalityWelcomeFragment target;

  @UiThread
  public HospitalityWelcomeFragment_ViewBinding(HospitalityWelcomeFragment target, View source) {
    this.target = target;

    // Each lookup is optional, so a field is left null when its id is missing from the layout.
    // Code that reads these fields has to allow for null.
    target.welcomeMessageLine1 = Utils.findOptionalViewAsType(source, R.id.welcome_message_line1, "field 'welcomeMessageLine1'", TextView.class);
    target.footerText = Utils.findOptionalViewAsType(source, R.id.footer_text, "field 'footerText'", TextView.class);
    target.homeTeamBadge = Utils.findOptionalViewAsType(source, R.id.home_team_badge, "field 'homeTeamBadge'", ImageView.class);
    target.homeTeamTitle = Utils.findOptionalViewAsType(source, R.id.home_team_title, "field 'homeTeamTitle'", TextView.class);
    target.awayTeamBadge = Utils.findOptionalViewAsType(source, R.id.away_team_badge, "field 'awayTeamBadge'", ImageView.class);
    target.awayTeamTitle = Utils.findOptionalViewAsType(source, R.id.away_team_title, "field 'awayTeamTitle'", TextView.class);
    target.locationTitle = Utils.findOptionalViewAsType(source, R.id.location_title, "field 'locationTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first and its views still reset.
    HospitalityWelcomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding views it no longer shows.
    target.welcomeMessageLine1 = null;
    target.footerText = null;
    target.homeTeamBadge = null;
    target.homeTeamTitle = null;
    target.awayTeamBadge = null;
    target.awayTeamTitle = null;
    target.locationTitle = null;
  }
}
