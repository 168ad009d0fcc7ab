/*
 * Click listener for the leagues card that sends each click to one of three static handlers on
 * LeaguesCardViewHolder, chosen by an action code.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

public final class LeaguesCardClickListener implements View.OnClickListener {
    public final int action;
    public final LeaguesCardViewHolder holder;

    public LeaguesCardClickListener(LeaguesCardViewHolder leaguesCardViewHolder, int action) {
        this.action = action;
        this.holder = leaguesCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LeaguesCardViewHolder leaguesCardViewHolder = this.holder;
        // Codes 0 and 1 map to view and create; any other code, negative or large ones included,
        // falls to join.
        switch (action) {
            case 0:
                LeaguesCardViewHolder.onViewLeaguesClick(leaguesCardViewHolder, view);
                return;
            case 1:
                LeaguesCardViewHolder.onCreateLeagueClick(leaguesCardViewHolder, view);
                return;
            default:
                LeaguesCardViewHolder.onJoinLeagueClick(leaguesCardViewHolder, view);
                return;
        }
    }
}
