/*
 * Parcelable notification-permission state-change payload that carries a single team identifier.
 */
package com.bradara.feature.permissions.compose

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsTeamData(
    val teamId: String
) : NotificationPermissionStateChangeData()
