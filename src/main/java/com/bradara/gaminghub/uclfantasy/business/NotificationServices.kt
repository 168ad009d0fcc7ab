package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import javax.inject.Inject

/**
 * The game's push notifications as the host app keeps them: the permission and the channels,
 * asked for and set under the game's own id.
 */
class NotificationServices @Inject constructor() {

    suspend fun getNotificationsData(): NotificationsData =
        GamingHub.areNotificationsEnabled(FantasyGamingHub.GAME_ID)

    /** Asks the host to let the game notify; [callback] gets whether it may. */
    fun enableNotifications(callback: (Boolean) -> Unit) {
        GamingHub.enableNotifications(FantasyGamingHub.GAME_ID, callback)
    }

    /** Turns the channel [channelId] on or off; true when the host applied the change. */
    suspend fun setNotificationChannel(channelId: String, on: Boolean): Boolean =
        GamingHub.setNotificationChannel(FantasyGamingHub.GAME_ID, channelId, on)
}
