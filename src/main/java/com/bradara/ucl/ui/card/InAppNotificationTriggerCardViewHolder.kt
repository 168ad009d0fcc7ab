/*
 * Shows a card with one button whose tap puts a lineup-available notification on the app's event
 * bus, to trigger the in-app notification flow. The deep link always targets one fixed match,
 * whatever item the card is bound to. The card ignores teaser content, so nothing from the feed
 * item appears on it.
 */
package com.bradara.ucl.ui.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import com.bradara.android.core.push.LineUpAvailableEvent
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.service.BusProvider
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.ucl.R

class InAppNotificationTriggerCardViewHolder private constructor(itemView: View): FeedItemTeaserCardViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): InAppNotificationTriggerCardViewHolder {
            // The view is not attached here, because the list adds the holder's view itself.
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.card_in_app_notification_trigger,
                    parent,
                    false)
            return InAppNotificationTriggerCardViewHolder(view)
        }
    }

    @OnClick(R.id.inappnotification_teaser_button)
    fun onClickInAppTrigger() {
        // This match id is fixed, so every tap opens the same match detail.
        val matchId = "2021668"
        val deepLink = DeepLink.create(
                DeepLink.Type.MATCH,
                DeepLink.SubType.LINEUP_AVAILABLE,
                matchId,
                "Test In-App-Notification: Tap on me to go to a match detail",
                "1")
        // Whatever subscribes to LineUpAvailableEvent on the bus handles the navigation; this
        // holder only posts.
        BusProvider.get().post(LineUpAvailableEvent.create(deepLink))
    }

    /**
     * Left empty, so bound teaser data never changes the card.
     */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {}
}
