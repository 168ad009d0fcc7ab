/*
 * A parcelable payload carrying a team id, used as NotificationPermissionStateChangeData.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationPermissionTeamChangeData(val teamId: String) : NotificationPermissionStateChangeData(), Parcelable
