package com.bradara.gaminghub.core.library

import android.os.Bundle
import com.bradara.gaminghub.core.library.model.NotificationChannel

/**
 * Only register and login must be implemented; every other member has a no-op or fixed default.
 */
interface GamingHubListener : GamingHubBaseListener {
    /**
     * [register] is called to register the player with the hub.
     * @param playerId the [String] representation of the player user id.
     * @param registrationToken an optional [String] token for the registration.
     */
    fun register(
        playerId: String,
        registrationToken: String? = null,
    )

    /**
     * [login] and [register] may be called multiple times if necessary by the platform.
     * @param playerId the [String] representation of the player user id.
     * @param registrationToken an optional [String] token for the login.
     */
    fun login(
        playerId: String,
        registrationToken: String? = null,
    )

    /**
     * Logs the player out. Does nothing by default.
     */
    fun logout() {}

    /**
     * A handler called when a game has been played. Does nothing by default.
     * @param gameId The game identifier that has been played.
     * @param userId The identifier of the user who played.
     * @param replay The counter passed along with the played game.
     */
    fun notifyGamePlayed(
        gameId: String,
        userId: String,
        replay: Int,
    ) {}

    /**
     * A handler to close the [GamingHub]. Does nothing by default.
     */
    fun close() {}

    /**
     * A handler to open the [GamingHub] menu. Does nothing by default.
     */
    fun openMenu() {}

    /**
     * A handler to open a game. Does nothing by default.
     * @param gameId The game identifier to be loaded.
     * @param extras An optional [Bundle] containing additional data.
     */
    fun open(
        gameId: String,
        extras: Bundle? = null,
    ) {}

    /**
     * A handler to open a link. Does nothing by default.
     * @param url The url to open.
     */
    fun openLink(url: String) {}

    /**
     * A handler to show or hide the tab bar. Does nothing by default.
     * @param enabled A [Boolean] to show or hide the tab bar.
     */
    fun showTabBar(enabled: Boolean) {}

    /**
     * A handler to enable or disable the [GamingHub] menu overlay gesture.
     * @param enabled A [Boolean] to enable or disable the gesture.
     */
    fun setMenuGestured(enabled: Boolean = true) {}

    /**
     * By default this reports success without doing anything, so callers see true unless the host
     * overrides it.
     */
    suspend fun setNotificationChannel(
        pollId: String,
        channelId: String,
        enabled: Boolean,
    ): Boolean = true

    /**
     * By default no channels are returned for any poll id.
     */
    suspend fun getNotificationChannels(pollId: String): List<NotificationChannel> = emptyList()

    /**
     * Returns whether push notifications are enabled for the given game.
     *
     * The default implementation always returns false.
     *
     * @return **`true`** if notifications are enabled, **`false`** otherwise.
     */
    fun areNotificationsEnabled(gameId: String): Boolean = false

    /**
     * Requests enabling push notifications for the given game.
     * @param gameId The game identifier.
     * @param callback Receives whether notifications were enabled; the default implementation passes `false`.
     */
    fun enableNotifications(
        gameId: String,
        callback: (Boolean) -> Unit,
    ) = callback(false)
}
