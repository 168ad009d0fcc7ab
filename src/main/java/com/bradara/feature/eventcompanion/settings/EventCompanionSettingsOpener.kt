package com.bradara.feature.eventcompanion.settings

/**
 * Opens the event companion settings screen.
 */
interface EventCompanionSettingsOpener {
    fun openSettings()
}
