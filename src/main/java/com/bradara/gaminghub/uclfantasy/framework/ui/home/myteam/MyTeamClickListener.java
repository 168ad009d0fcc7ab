/*
 * Lets one listener class stand in for eight different click actions on the My Team screen. The id
 * given at construction selects which static handler receives the fragment and the clicked view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import android.view.View;

public final class MyTeamClickListener implements View.OnClickListener {
    public final int id;
    public final MyTeamFragment fragment;

    public MyTeamClickListener(int i, MyTeamFragment myTeamFragment) {
        this.id = i;
        this.fragment = myTeamFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                MyTeamFragment$bindAutoSubsViewData$1.onAutoSubsClick(this.fragment, view);
                return;
            case 1:
                MyTeamFragment$bindTransferHistoryLink$1.onTransferHistoryClick(this.fragment, view);
                return;
            case 2:
                MyTeamFragment$handleSubsLockClick$1.onSubsLockClick(this.fragment, view);
                return;
            // Ids 3 and 4 both belong to the transfer button handling but reach different
            // handlers, so their numbering must match the order used when the listeners are
            // created.
            case 3:
                MyTeamFragment$handleTransferButtonClick$1.onTransferPrimaryClick(this.fragment, view);
                return;
            case 4:
                MyTeamFragment$handleTransferButtonClick$1.onTransferSecondaryClick(this.fragment, view);
                return;
            case 5:
                MyTeamFragment$setUpToolbar$1.onToolbarClick(this.fragment, view);
                return;
            case 6:
                MyTeamFragment$setupFilterButton$1.onFilterButtonClick(this.fragment, view);
                return;
            // Any id of 7 and above, or any negative id, falls through to the general view click
            // handler.
            default:
                MyTeamFragment.handleViewClick(this.fragment, view);
                return;
        }
    }
}
