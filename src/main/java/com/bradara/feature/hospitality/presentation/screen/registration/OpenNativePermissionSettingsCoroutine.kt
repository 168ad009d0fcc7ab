/*
 * Passes each value from teamSelectionFlow to the notification handlers: true enables
 * notifications with permissionData, while false or null disables them.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData

internal suspend fun HospitalityRegistrationViewModel.openNativePermissionSettingsCoroutine(
    permissionData: NotificationPermissionStateChangeData
) {
    // Suspends until teamSelectionFlow completes.
    teamSelectionFlow.collect { isToggleOn ->
        if (isToggleOn == true) {
            enableNotifications(permissionData)
        } else {
            disableNotifications(permissionData)
        }
    }
}
