/*
 * Routes a click on a match row to one of two static handlers of MatchViewHolder. It passes the
 * holder, tracker id and match item captured at construction, together with the clicked view.
 * Variant 0 selects onMatchClick; any other value selects onMatchDetailsClick.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.viewholder;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;

public final class MatchClickListener implements View.OnClickListener {
    public final int variant;
    public final MatchViewHolder holder;
    public final String eventTrackerId;
    public final MatchItemUiModel.MatchItem matchItem;

    public MatchClickListener(MatchViewHolder matchViewHolder, String eventTrackerId, MatchItemUiModel.MatchItem matchItem, int variant) {
        this.variant = variant;
        this.holder = matchViewHolder;
        this.eventTrackerId = eventTrackerId;
        this.matchItem = matchItem;
    }

    @Override
    public final void onClick(View view) {
        // The variant picks which click handler of the holder is called.
        switch (variant) {
            case 0:
                MatchViewHolder.onMatchClick(holder, eventTrackerId, matchItem, view);
                return;
            // Any variant other than 0, including negatives, reaches this handler.
            default:
                MatchViewHolder.onMatchDetailsClick(holder, eventTrackerId, matchItem, view);
                return;
        }
    }
}
