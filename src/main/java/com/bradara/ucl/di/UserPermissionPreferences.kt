/*
 * Exposes the notification permission state from the app preferences, and resets it by enabling
 * the notification permission again.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.permissions.preferences.IPermissionPreferences

class UserPermissionPreferences(
    private val preferences: Preferences,
) : IPermissionPreferences {
    /**
     * The flow is read once at construction and shared as the state property.
     */
    override val state = preferences.notificationPermissionFlow

    override fun resetPreferences() {
        preferences.enableNotificationPermission()
    }
}
