/*
 * Sends a click to the retry handler on POTMFragment$retryAdapter$2$2 when the index is 0, and to
 * POTMFragment.onNavigationClick otherwise.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.potm;

import android.view.View;

public final class POTMClickListener implements View.OnClickListener {
  // 0 - retry click
  // otherwise - onNavigationClick
  // i - selects which handler runs
  public final int i;

  public final POTMFragment $fragment;

  public POTMClickListener(POTMFragment $fragment, int i) {
    this.i = i;
    this.$fragment = $fragment;}

  @Override
  public final void onClick(View p0) {
    switch (i) {
      case 0:
        POTMFragment$retryAdapter$2$2.onRetryClick($fragment, p0);
        break;
      // Any index other than 0, including negatives, takes this branch.
      default:
        POTMFragment.onNavigationClick($fragment, p0);
        break;
    }
  }
}
