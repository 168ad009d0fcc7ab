/*
 * Forwards clicks to one of three static PlayerStatsFragment handlers, picked by the mode fixed at
 * construction, and passes the fragment and the clicked view through.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.stats;

import android.view.View;

public final class PlayerStatsClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerStatsFragment fragment;

    public PlayerStatsClickListener(PlayerStatsFragment playerStatsFragment, int mode) {
        this.mode = mode;
        this.fragment = playerStatsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PlayerStatsFragment.onPrimaryActionClick(this.fragment, view);
                return;
            case 1:
                PlayerStatsFragment.onSecondaryActionClick(this.fragment, view);
                return;
            // Every mode except 0 and 1 lands here, so modes of 2 and 7 both run the default
            // action.
            default:
                PlayerStatsFragment.onDefaultActionClick(this.fragment, view);
                return;
        }
    }
}
