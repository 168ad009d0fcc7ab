package com.bradara.feature.permissions.compose

import android.os.Parcelable

/**
 * What a notification permission change is about: a team, a match, or nothing in particular. It
 * is handed back to the view model when the user answers the permission prompt.
 */
sealed class NotificationPermissionStateChangeData : Parcelable
