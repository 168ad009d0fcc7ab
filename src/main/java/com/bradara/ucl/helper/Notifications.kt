/*
 * Holds notification settings as one serializable value: two seen-prompt flags, the match IDs with
 * alerts on, and per-category notification details.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs NotificationDetails and GeneralNotifications to be serializable
 * as well.
 */
@Serializable
data class Notifications(
    val hasSeenIosNotificationRequest: Boolean,
    val hasSeenCustomizeYourExperienceScreen: Boolean,
    val matchesWithNotificationsOn: List<String>,
    val favouriteTeamNotificationsEnabled: NotificationDetails,
    val followedTeamsNotificationsEnabled: NotificationDetails,
    val followedMatchesNotificationsEnabled: NotificationDetails,
    val generalNotificationsEnabled: GeneralNotifications
)
