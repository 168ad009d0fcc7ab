/*
 * Handles clicks for two different league view holders through their shared base type. Ids 0 and 1
 * go to the compete-against handlers, and any other id opens the private league member list. The
 * cast happens inside each case, so the id and holder type must match.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.common.LeagueBaseViewHolder;

public final class LeagueViewHolderClickListener implements View.OnClickListener {
    public final int id;
    public final LeagueBaseViewHolder holder;

    public LeagueViewHolderClickListener(LeagueBaseViewHolder leagueBaseViewHolder, int i) {
        this.id = i;
        this.holder = leagueBaseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 require a CompeteAgainstViewHolder, and any other holder type throws
                // ClassCastException at click time.
                CompeteAgainstViewHolder.onPrimaryActionClick((CompeteAgainstViewHolder) this.holder, view);
                return;
            case 1:
                CompeteAgainstViewHolder.onSecondaryActionClick((CompeteAgainstViewHolder) this.holder, view);
                return;
            // Every other id assumes a PrivateLeagueViewHolder, with the same cast risk if the id
            // and holder type do not match.
            default:
                PrivateLeagueViewHolder$privateLeagueMemberListAdapter$2$2.onMemberListClick((PrivateLeagueViewHolder) this.holder, view);
                return;
        }
    }
}
