/*
 * Handles clicks for two screens by actionId: a member row in LeagueSettingsFragment, or an invite
 * layout in LeaderBoardFragment. The item is kept as Object and cast along with the fragment, so
 * both must match the branch that is chosen.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.settings.MemberDetail;
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyLayoutLeagueInviteBinding;
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment;

// actionId selects which of the fragment's click handlers runs.
public final class LeagueMemberClickListener implements View.OnClickListener {
  public final int actionId;

  public final BaseVBFragment fragment;

  /**
   * Holds a MemberDetail for actionId 0 and a UclfantasyLayoutLeagueInviteBinding for any other
   * id.
   */
  public final Object item;

  public LeagueMemberClickListener(BaseVBFragment baseVBFragment, Object obj,
      int i) {
    this.actionId = i;
    this.fragment = baseVBFragment;
    this.item = obj;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0:
        LeagueSettingsFragment$membersAdapter$2$3.invoke$lambda$0((LeagueSettingsFragment) this.fragment, (MemberDetail) this.item, view);
        break;
      // This branch needs a LeaderBoardFragment and a binding, while case 0 needs a
      // LeagueSettingsFragment and a MemberDetail.
      default:
        LeaderBoardFragment.bindLeagueInvite$lambda$10$lambda$9((LeaderBoardFragment) this.fragment, (UclfantasyLayoutLeagueInviteBinding) this.item, view);
        break;
    }
  }
}
