/*
 * Screen state for the notification settings: ordered row models plus a back-press callback.
 */
package com.bradara.feature.permissions.data

data class NotificationSettingsScreenData(
    val models: List<NotificationSettingsDataModel>,
    val onBackButtonPressed: () -> Unit
) {
    /**
     * The no-argument form yields no rows and a back handler that does nothing.
     */
    constructor() : this (
        emptyList(),
        {}
    )
}
