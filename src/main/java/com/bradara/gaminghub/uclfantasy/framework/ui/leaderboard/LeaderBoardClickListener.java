/*
 * Dispatches leaderboard clicks to static handlers chosen by actionId: six on LeaderBoardFragment
 * and one on InviteYourFriendBottomDialogFragment. The fragment is stored as the common Fragment
 * type and cast in each branch, so the caller must pair each actionId with a fragment of the
 * matching class.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import android.view.View;

import androidx.fragment.app.Fragment;

// actionId selects which of the fragment's click handlers runs.
public final class LeaderBoardClickListener implements View.OnClickListener {
  public final int actionId;

  /**
   * Typed as Fragment because cases 0 to 5 expect a LeaderBoardFragment, while the default branch
   * expects an InviteYourFriendBottomDialogFragment.
   */
  public final Fragment fragment;

  public LeaderBoardClickListener(Fragment fragment, int i) {
    this.actionId = i;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.actionId) {
      case 0:
        LeaderBoardFragment.bindCreateLeagueButton$lambda$4((LeaderBoardFragment) this.fragment, view);
        break;
      case 1:
        LeaderBoardFragment.onCreateLeagueClick$lambda$7((LeaderBoardFragment) this.fragment, view);
        break;
      case 2:
        LeaderBoardFragment.checkForLeagueFeatureAccess$lambda$8((LeaderBoardFragment) this.fragment, view);
        break;
      case 3:
        LeaderBoardFragment.checkForLeagueFeatureAccess$lambda$9((LeaderBoardFragment) this.fragment, view);
        break;
      case 4:
        LeaderBoardFragment.bindCreateLeagueButtonText$lambda$6((LeaderBoardFragment) this.fragment, view);
        break;
      case 5:
        LeaderBoardFragment.bindLeagueInvite$lambda$13((LeaderBoardFragment) this.fragment, view);
        break;
      // Any actionId outside 0 to 5 lands here; passing a LeaderBoardFragment with such an id
      // throws ClassCastException.
      default:
        InviteYourFriendBottomDialogFragment.cancelButton$lambda$1((InviteYourFriendBottomDialogFragment) this.fragment, view);
        break;
    }
  }
}
