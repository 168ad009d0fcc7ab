/*
 * Permission-result callback bound to one NotificationPermissionStateChangeData. A grant passes
 * that data to the view model's enableNotifications, and a denial does nothing.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData

internal class NotificationPermissionDisposable(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val data: NotificationPermissionStateChangeData,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            viewModel.enableNotifications(data)
        }
    }
}
