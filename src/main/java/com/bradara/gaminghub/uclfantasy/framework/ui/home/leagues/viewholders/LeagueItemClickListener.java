/*
 * Serves three kinds of clickable league content with one listener: a private league entry, a
 * public league entry and a sponsor banner. The pair of untyped objects is cast according to the
 * id only when a click happens, so wrong types show up as a ClassCastException at click time
 * rather than at construction.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem;
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.pub.PublicLeagueItem;
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor;

public final class LeagueItemClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Holds the view holder for ids 0 and 2 but the league item for id 1, so its meaning depends
     * on the id.
     */
    public final Object first;
    /**
     * Mirrors first: it is the item for ids 0 and 2 and the view holder for id 1.
     */
    public final Object second;

    public LeagueItemClickListener(int i, Object first, Object second) {
        this.id = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                MoreThan3PrivateLeagueViewHolder$adapter$2$2.onLeagueItemClick((MoreThan3PrivateLeagueViewHolder) first, (PrivateLeagueItem) second, view);
                return;
            case 1:
                // The argument order is reversed here, with the item first and the holder second,
                // matching how the constructor was called for id 1.
                PublicLeagueViewHolder$publicLeagueLisAdapter$2$3.onLeagueItemClick((PublicLeagueItem) first, (PublicLeagueViewHolder) second, view);
                return;
            // Any id other than 0 or 1 treats the pair as a sponsor banner holder and its sponsor.
            default:
                SponsorBannerViewHolder.onSponsorClick((SponsorBannerViewHolder) first, (Sponsor) second, view);
                return;
        }
    }
}
