/*
 * Routes clicks on a private league row to one of three static handlers on its view holder. Each
 * call also passes the league item captured when the listener was built, so the item stays fixed
 * for the listener's lifetime even if the holder is later rebound.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.LeagueUiItem;

public final class PrivateLeagueClickListener implements View.OnClickListener {
    public final int id;
    public final PrivateLeagueViewHolder holder;
    public final LeagueUiItem item;

    public PrivateLeagueClickListener(PrivateLeagueViewHolder privateLeagueViewHolder, LeagueUiItem leagueUiItem, int i) {
        this.id = i;
        this.holder = privateLeagueViewHolder;
        this.item = leagueUiItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                PrivateLeagueViewHolder.onPrimaryActionClick(this.holder, this.item, view);
                return;
            case 1:
                PrivateLeagueViewHolder.onSecondaryActionClick(this.holder, this.item, view);
                return;
            // Any id not equal to 0 or 1 reaches the tertiary handler.
            default:
                PrivateLeagueViewHolder.onTertiaryActionClick(this.holder, this.item, view);
                return;
        }
    }
}
