package com.bradara.feature.permissions.data

/**
 * A row of the notification settings screen: header, text, switcher, team or spacer.
 */
abstract class NotificationSettingsDataModel
