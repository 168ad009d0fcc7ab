/*
 * Routes a click to one of two static button handlers in InviteYourFriendBottomDialogFragment.
 * Each handler is passed the fragment and the string captured at construction, so it receives the
 * text the listener was bound with.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard;

import android.view.View;

// actionId selects which of the fragment's click handlers runs.
public final class InviteYourFriendClickListener implements View.OnClickListener {
  public final int actionId;

  public final InviteYourFriendBottomDialogFragment fragment;

  public final String text;

  public InviteYourFriendClickListener(
      InviteYourFriendBottomDialogFragment inviteYourFriendBottomDialogFragment, String str, int i) {
    this.actionId = i;
    this.fragment = inviteYourFriendBottomDialogFragment;
    this.text = str;
  }

  @Override
  public final void onClick(View view) {
    // An actionId of 0 picks the lambda$17 handler; every other value, negatives included, picks
    // lambda$18.
    switch (this.actionId) {
      case 0:
        InviteYourFriendBottomDialogFragment.bindButtons$lambda$20$lambda$17(this.fragment, this.text, view);
        break;
      default:
        InviteYourFriendBottomDialogFragment.bindButtons$lambda$20$lambda$18(this.fragment, this.text, view);
        break;
    }
  }
}
