/*
 * Team settings arguments typed TEAM; unlike the match and mixed-team variants, subtitle is also
 * handed to the base constructor.
 */
package com.bradara.feature.core.navigation

import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamNotificationSettingsArguments(
    val teamId: String,
    val teamName: String,
    override val subtitle: String?
) : NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.TEAM, subtitle)
