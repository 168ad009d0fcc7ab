/*
 * A parcelable payload carrying a match id, used as NotificationPermissionStateChangeData.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationSettingsMatchData(val matchId: String) : NotificationPermissionStateChangeData(), Parcelable
