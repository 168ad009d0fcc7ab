/*
 * Match settings arguments typed MATCH; the base constructor receives null, while subtitle
 * overrides the base member.
 */
package com.bradara.feature.core.navigation

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchNotificationSettingsArguments(
    val matchId: String,
    override val subtitle: String?
) : NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.MATCH, null)
