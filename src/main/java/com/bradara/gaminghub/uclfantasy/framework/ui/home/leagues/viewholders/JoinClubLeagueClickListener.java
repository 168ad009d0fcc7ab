/*
 * Dispatches clicks on the join-club-league row to one of three static handlers on its view
 * holder. The id passed to the constructor decides which handler runs, and it never changes
 * afterwards.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

public final class JoinClubLeagueClickListener implements View.OnClickListener {
    public final int id;
    public final JoinClubLeagueViewHolder holder;

    public JoinClubLeagueClickListener(JoinClubLeagueViewHolder joinClubLeagueViewHolder, int i) {
        this.id = i;
        this.holder = joinClubLeagueViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                JoinClubLeagueViewHolder.onPrimaryActionClick(this.holder, view);
                return;
            case 1:
                JoinClubLeagueViewHolder.onSecondaryActionClick(this.holder, view);
                return;
            // Ids 2 and above, and negative ids, all reach the tertiary handler.
            default:
                JoinClubLeagueViewHolder.onTertiaryActionClick(this.holder, view);
                return;
        }
    }
}
