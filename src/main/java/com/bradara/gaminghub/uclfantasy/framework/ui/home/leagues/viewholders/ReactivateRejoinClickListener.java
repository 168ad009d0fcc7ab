/*
 * Dispatches clicks in the reactivate-or-rejoin row to one of four static handlers on the view
 * holder. Each handler receives the holder, the private league item bound at construction and the
 * clicked view. The id picks the action, and the item is fixed for the listener's lifetime.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.leagues.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem;

public final class ReactivateRejoinClickListener implements View.OnClickListener {
    public final int id;
    public final ReactivateRejoinViewHolder holder;
    public final PrivateLeagueItem item;

    public ReactivateRejoinClickListener(ReactivateRejoinViewHolder reactivateRejoinViewHolder, PrivateLeagueItem privateLeagueItem, int i) {
        this.id = i;
        this.holder = reactivateRejoinViewHolder;
        this.item = privateLeagueItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ReactivateRejoinViewHolder.onPrimaryActionClick(this.holder, this.item, view);
                return;
            case 1:
                ReactivateRejoinViewHolder.onSecondaryActionClick(this.holder, this.item, view);
                return;
            case 2:
                ReactivateRejoinViewHolder.onTertiaryActionClick(this.holder, this.item, view);
                return;
            // Ids of 3 and above, and negative ids, all land in the quaternary handler.
            default:
                ReactivateRejoinViewHolder.onQuaternaryActionClick(this.holder, this.item, view);
                return;
        }
    }
}
