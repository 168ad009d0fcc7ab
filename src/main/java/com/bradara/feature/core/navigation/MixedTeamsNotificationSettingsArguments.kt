/*
 * Settings arguments for a list of team ids, typed MIXED_TEAMS; the base constructor receives
 * null.
 */
package com.bradara.feature.core.navigation

import kotlinx.parcelize.Parcelize

@Parcelize
data class MixedTeamsNotificationSettingsArguments(
    val teamIds: List<String>,
    override val subtitle: String?
) : NotificationSettingsArguments(NotificationSettingsArguments.UpdateType.MIXED_TEAMS, null)
