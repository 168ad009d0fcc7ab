package com.bradara.feature.permissions.preferences

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the stored notification permission flag (state) and for clearing stored permission
 * preferences back to their initial state.
 */
interface IPermissionPreferences {
    val state: StateFlow<Boolean>

    fun resetPreferences()
}
