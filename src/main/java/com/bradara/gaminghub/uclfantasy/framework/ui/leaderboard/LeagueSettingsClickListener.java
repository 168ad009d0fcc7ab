/*
 * Maps actionId values onto seven static click handlers of LeagueSettingsFragment: one from its
 * loader setup, four from bindButtons and two from bindUI. Each handler receives the stored
 * fragment plus the clicked view, so one listener class serves every settings control.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import android.view.View;

// actionId selects which of the fragment's click handlers runs.
public final class LeagueSettingsClickListener implements View.OnClickListener {
  public final int actionId;

  public final LeagueSettingsFragment fragment;

  public LeagueSettingsClickListener(LeagueSettingsFragment leagueSettingsFragment,
      int i) {
    this.actionId = i;
    this.fragment = leagueSettingsFragment;
  }

  @Override
  public final void onClick(View view) {
    // Ids 1 to 4 run bindButtons handlers in descending suffix order (32, 28, 27, 26); any id
    // outside 0 to 5 runs the lambda$19 handler.
    switch (this.actionId) {
      case 0:
        LeagueSettingsFragment$setUpLoader$2.invoke$lambda$4(this.fragment, view);
        break;
      case 1:
        LeagueSettingsFragment.bindButtons$lambda$33$lambda$32(this.fragment, view);
        break;
      case 2:
        LeagueSettingsFragment.bindButtons$lambda$33$lambda$28(this.fragment, view);
        break;
      case 3:
        LeagueSettingsFragment.bindButtons$lambda$33$lambda$27(this.fragment, view);
        break;
      case 4:
        LeagueSettingsFragment.bindButtons$lambda$33$lambda$26(this.fragment, view);
        break;
      case 5:
        LeagueSettingsFragment.bindUI$lambda$23$lambda$20(this.fragment, view);
        break;
      default:
        LeagueSettingsFragment.bindUI$lambda$23$lambda$19(this.fragment, view);
        break;
    }
  }
}
