package com.bradara.feature.permissions.data

import com.bradara.android.core.component.ui.compose.player.ClubLogoData

/**
 * onItemClick takes the teamId, so one handler fits all rows.
 */
data class NotificationSettingsTeamModel(
    val teamId: String,
    val teamName: String,
    val logo: ClubLogoData,
    val notificationsSelected: Int,
    val notificationsTotal: Int,
    val addDivider: Boolean,
    val onItemClick: (teamId: String) -> Unit
)
