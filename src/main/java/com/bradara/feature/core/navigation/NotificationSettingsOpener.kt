package com.bradara.feature.core.navigation

/**
 * Opens the notification settings of a competition (the current one when null).
 */
interface NotificationSettingsOpener {
    fun openNotificationSettings(competitionId: String?)
}
