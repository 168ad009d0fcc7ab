/*
 * A singleton payload for changes tied to no team or match.
 */
package com.bradara.feature.permissions.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object NotificationSettingsNoData : NotificationPermissionStateChangeData(), Parcelable
