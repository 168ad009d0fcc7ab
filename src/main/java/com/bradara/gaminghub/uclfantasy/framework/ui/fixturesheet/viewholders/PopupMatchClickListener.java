/*
 * Lets a PopupMatchViewHolder use one listener class for two click targets on a match row. onClick
 * calls the holder's static onLiveClick when type is 0, and onScoreClick for any other type. Both
 * handlers receive the holder, the match's UI model, the Match itself and the clicked view, all
 * fixed when the listener is built.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match;
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel;

/**
 * PopupMatchViewHolder - Click listener around the ViewHolder's click handlers<br>
 * Forwards the click to the handler selected by {@code type}
 */
public final class PopupMatchClickListener implements View.OnClickListener {

    public final int type;
    public final PopupMatchViewHolder holder;
    public final MatchItemUiModel model;
    public final Match match;

    public PopupMatchClickListener(PopupMatchViewHolder holder, MatchItemUiModel model, Match match, int type) {
        this.type = type;
        this.holder = holder;
        this.model = model;
        this.match = match;
    }

    /**
     * The model and match are captured at construction, so a view holder rebound to another match
     * needs a new listener to see the new data.
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                PopupMatchViewHolder.onLiveClick(holder, model, match, view);
                return;
            default:
                PopupMatchViewHolder.onScoreClick(holder, model, match, view);
                return;
        }
    }
}
