/*
 * Click listener for a dismissible card that keeps its view holder, the bound Card and an action
 * code, and sends each click to one of two static handlers on DismissibleCardViewHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card;

public final class DismissibleCardClickListener implements View.OnClickListener {
    public final int action;
    public final DismissibleCardViewHolder holder;
    public final Card card;

    public DismissibleCardClickListener(DismissibleCardViewHolder dismissibleCardViewHolder, Card card, int action) {
        this.action = action;
        this.holder = dismissibleCardViewHolder;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Card card = this.card;
        DismissibleCardViewHolder dismissibleCardViewHolder = this.holder;
        // Action 0 means the close control. Every other value, not just 1, goes to the button
        // handler, so an unexpected code acts as a button click.
        switch (action) {
            case 0:
                DismissibleCardViewHolder.onCloseDismissibleCardClick(dismissibleCardViewHolder, card, view);
                return;
            default:
                DismissibleCardViewHolder.onDismissibleCardButtonClick(dismissibleCardViewHolder, card, view);
                return;
        }
    }
}
