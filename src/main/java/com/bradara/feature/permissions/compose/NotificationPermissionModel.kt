/*
 * Holds live permission state and request callbacks; shouldShowPermissionRequest combines them.
 */
package com.bradara.feature.permissions.compose

import androidx.compose.runtime.State

data class NotificationPermissionModel(
    val permissionGranted: State<Boolean>,
    val shouldShowRationale: State<Boolean>,
    val isNotificationPermissionAlreadyRequested: State<Boolean>,
    val permissionRequest: () -> Unit,
    val onAndroidNotificationPermissionDeniedTwice: () -> Unit
) {
    /**
     * This is true when a rationale applies or no earlier request was recorded.
     */
    fun shouldShowPermissionRequest(): Boolean {
        return shouldShowRationale.value || !isNotificationPermissionAlreadyRequested.value
    }
}
