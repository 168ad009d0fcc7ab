package com.bradara.feature.core.navigation

import android.os.Parcelable

/**
 * What the notification settings panel is opened for: a team, a match or several teams at once,
 * with the subtitle the panel shows.
 */
sealed class NotificationSettingsArguments(
    val updateType: UpdateType,
    open val subtitle: String?,
) : Parcelable {

    enum class UpdateType {
        TEAM,
        MATCH,
        MIXED_TEAMS,
    }
}
