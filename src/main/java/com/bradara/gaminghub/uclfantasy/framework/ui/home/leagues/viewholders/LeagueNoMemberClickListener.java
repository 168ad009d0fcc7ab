/*
 * Handles clicks on a league row that has no members by forwarding the view holder, the league
 * item captured at construction and the clicked view to one of two static handlers. The item is
 * bound once, so the listener must be rebuilt if the holder is rebound to another item.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.LeagueUiItem;

public final class LeagueNoMemberClickListener implements View.OnClickListener {
    public final int id;
    public final LeagueNoMemberViewHolder holder;
    public final LeagueUiItem item;

    public LeagueNoMemberClickListener(LeagueNoMemberViewHolder leagueNoMemberViewHolder, LeagueUiItem leagueUiItem, int i) {
        this.id = i;
        this.holder = leagueNoMemberViewHolder;
        this.item = leagueUiItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LeagueNoMemberViewHolder.onPrimaryActionClick(this.holder, this.item, view);
                return;
            // Every id except 0 runs the secondary handler.
            default:
                LeagueNoMemberViewHolder.onSecondaryActionClick(this.holder, this.item, view);
                return;
        }
    }
}
