/*
 * Shared click listener for several overview card view holders. The action code picks a handler,
 * and the two untyped fields are cast to the types that handler expects. The action code and the
 * object types must match for the cast to work.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card;
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem;
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer;
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor;

public final class OverviewItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Most cases expect the view holder here. Cases 6 and 7 expect the data item here and the view
     * holder in second.
     */
    public final Object first;
    public final Object second;

    public OverviewItemClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object second = this.second;
        Object first = this.first;
        // A wrong pairing of action and objects shows up only at click time, as a
        // ClassCastException. For example, action 6 with a holder in first fails at the LeagueItem
        // cast. Codes of 8 or more, and negative codes, fall to the sponsor banner handler.
        switch (action) {
            case 0:
                POTMCardViewHolder$adapter$2$2.onPlayerClick((POTMCardViewHolder) first, (POTMPlayer) second, view);
                return;
            case 1:
                DeadlineCardViewHolder.onDeadlineCardClick((DeadlineCardViewHolder) first, (Card) second, view);
                return;
            case 2:
                LeagueItemViewHolder.onRootClick((LeagueItemViewHolder) first, (LeagueItem) second, view);
                return;
            case 3:
                LiveTeamViewHolder.onLoadButtonClick((LiveTeamViewHolder) first, (Card) second, view);
                return;
            case 4:
                MatchStatusCardViewHolder.onViewPointsClick((MatchStatusCardViewHolder) first, (Card) second, view);
                return;
            case 5:
                POTMCardViewHolder.onPotmCardClick((POTMCardViewHolder) first, (Card) second, view);
                return;
            case 6:
                RejoinLeagueItemViewHolder.onRejoinButtonClick((LeagueItem) first, (RejoinLeagueItemViewHolder) second, view);
                return;
            case 7:
                SeasonPointCardViewHolder.onViewPointsClick((Card.SeasonScoreCard) first, (SeasonPointCardViewHolder) second, view);
                return;
            default:
                SponsorCardViewHolder.onSponsorBannerClick((SponsorCardViewHolder) first, (Sponsor) second, view);
                return;
        }
    }
}
