/*
 * Click listener for the notification card that sends a click to either the close or the enable
 * handler on NotificationCardViewHolder.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders;

import android.view.View;

public final class NotificationCardClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationCardViewHolder holder;

    public NotificationCardClickListener(NotificationCardViewHolder notificationCardViewHolder, int action) {
        this.action = action;
        this.holder = notificationCardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NotificationCardViewHolder notificationCardViewHolder = this.holder;
        // Only 0 closes the card; every other code enables.
        switch (action) {
            case 0:
                NotificationCardViewHolder.onCloseClick(notificationCardViewHolder, view);
                return;
            default:
                NotificationCardViewHolder.onEnableClick(notificationCardViewHolder, view);
                return;
        }
    }
}
