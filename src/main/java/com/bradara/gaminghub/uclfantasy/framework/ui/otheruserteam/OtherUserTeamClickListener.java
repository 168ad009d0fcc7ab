/*
 * Routes a click to one of three static handlers on OtherUserTeamFragment, picked by the index
 * fixed at construction, so one class can serve three different views of the same fragment.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam;

import android.view.View;

public final class OtherUserTeamClickListener implements View.OnClickListener {
  // 0 - onToolbarNavigationClick
  // 1 - onLimitlessButtonClick
  // otherwise - onWildCardButtonClick
  // i - selects which handler runs
  public final int i;

  public final OtherUserTeamFragment $fragment;

  public OtherUserTeamClickListener(OtherUserTeamFragment $fragment, int i) {
    this.i = i;
    this.$fragment = $fragment;}

  @Override
  public final void onClick(View p0) {
    switch (i) {
      case 0:
        OtherUserTeamFragment.onToolbarNavigationClick($fragment, p0);
        break;
      case 1:
        OtherUserTeamFragment.onLimitlessButtonClick($fragment, p0);
        break;
      // Any index other than 0 or 1, including negative values, ends up here, so a new handler
      // needs its own case added above.
      default:
        OtherUserTeamFragment.onWildCardButtonClick($fragment, p0);
        break;
    }
  }
}
