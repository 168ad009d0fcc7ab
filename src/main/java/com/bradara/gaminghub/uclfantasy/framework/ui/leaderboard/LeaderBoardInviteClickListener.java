/*
 * Sends invite-related clicks to static handlers of LeaderBoardFragment$bindInviteYouFriend$1$2.
 * Each handler is given the fragment and the string stored at construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import android.view.View;

// actionId selects which of the fragment's click handlers runs.
public final class LeaderBoardInviteClickListener implements View.OnClickListener {
  public final int actionId;

  public final LeaderBoardFragment fragment;

  public final String text;

  public LeaderBoardInviteClickListener(LeaderBoardFragment leaderBoardFragment,
      String str, int i) {
    this.actionId = i;
    this.fragment = leaderBoardFragment;
    this.text = str;
  }

  @Override
  public final void onClick(View view) {
    // 0 runs lambda$7, 1 runs lambda$2, and every other actionId runs lambda$4, so the ids do not
    // follow the handler suffixes.
    switch (this.actionId) {
      case 0:
        LeaderBoardFragment$bindInviteYouFriend$1$2.invoke$lambda$7(this.fragment, this.text, view);
        break;
      case 1:
        LeaderBoardFragment$bindInviteYouFriend$1$2.invoke$lambda$2(this.fragment, this.text, view);
        break;
      default:
        LeaderBoardFragment$bindInviteYouFriend$1$2.invoke$lambda$4(this.fragment, this.text, view);
        break;
    }
  }
}
