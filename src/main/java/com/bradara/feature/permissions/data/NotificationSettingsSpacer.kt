package com.bradara.feature.permissions.data

/**
 * A gap between two sections of the notification settings screen.
 */
object NotificationSettingsSpacer : NotificationSettingsDataModel()
