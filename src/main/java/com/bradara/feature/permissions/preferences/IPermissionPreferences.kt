package com.bradara.feature.permissions.preferences

/**
 * Contract for clearing stored permission preferences back to their initial state.
 */
interface IPermissionPreferences {
    fun resetPreferences()
}
