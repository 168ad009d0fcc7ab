/*
 * Sends a click to one of two static handlers chosen by the index given at construction. 0 goes to
 * the toolbar handler on PointSummaryFragment$setUpToolbar$1, and every other value goes to
 * PointSummaryFragment.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.pointsummary;

import android.view.View;

public final class PointSummaryClickListener implements View.OnClickListener {
  // 0 - toolbar navigation click
  // otherwise - onNavigationClick
  // i - selects which handler runs
  public final int i;

  public final PointSummaryFragment $fragment;

  public PointSummaryClickListener(PointSummaryFragment $fragment, int i) {
    this.i = i;
    this.$fragment = $fragment;}

  @Override
  public final void onClick(View p0) {
    switch (i) {
      case 0:
        PointSummaryFragment$setUpToolbar$1.onToolbarNavigationClick($fragment, p0);
        break;
      // Every index except 0 lands here, so an unexpected value still triggers navigation instead
      // of being ignored.
      default:
        PointSummaryFragment.onNavigationClick($fragment, p0);
        break;
    }
  }
}
