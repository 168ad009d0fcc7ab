/*
 * Click listener that stores a holder as a BaseViewHolder and, by action code, casts it to a
 * specific holder class and calls that class's static click handler.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int action;
    public final BaseViewHolder holder;

    public ViewHolderClickListener(BaseViewHolder baseViewHolder, int action) {
        this.action = action;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseViewHolder baseViewHolder = this.holder;
        // Each case casts to a different subclass, so the holder passed in must be that subclass
        // or the click throws ClassCastException. Codes of 3 or more, and negative codes, go to
        // the point summary handler on MatchStatusCardViewHolder.
        switch (action) {
            case 0:
                POTMCardViewHolder$viewMoreAdapter$2$2.onViewMoreClick((POTMCardViewHolder) baseViewHolder, view);
                return;
            case 1:
                CreateOrJoinLeagueItemViewHolder.onCreateOrJoinClick((CreateOrJoinLeagueItemViewHolder) baseViewHolder, view);
                return;
            case 2:
                MDScoreGraphViewHolder.onScoreGraphClick((MDScoreGraphViewHolder) baseViewHolder, view);
                return;
            default:
                MatchStatusCardViewHolder.onViewPointSummaryClick((MatchStatusCardViewHolder) baseViewHolder, view);
                return;
        }
    }
}
