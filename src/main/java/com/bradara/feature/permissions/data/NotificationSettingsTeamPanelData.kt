/*
 * Parcelable panel for one team: a title, an optional subtitle, an optional permission
 * state-change payload, and the team's toggle rows.
 */
package com.bradara.feature.permissions.data

import android.os.Parcelable
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsTeamPanelData(
    val title: String,
    val subtitle: String?,
    val permissionNotificationData: NotificationPermissionStateChangeData?,
    val models: List<NotificationSettingsSwitcherModel>
) : Parcelable
