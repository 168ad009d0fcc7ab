package com.bradara.feature.permissions.compose

/**
 * The dialog that sends the user to the system settings once notifications were denied:
 * settingsAction gets the button the user picked.
 */
data class NotificationPermissionDialogData(
    val appName: String,
    val isVisible: Boolean,
    val settingsAction: (Action) -> Unit
) {
    enum class Action {
        SETTTINGS,
        CANCEL
    }
}
