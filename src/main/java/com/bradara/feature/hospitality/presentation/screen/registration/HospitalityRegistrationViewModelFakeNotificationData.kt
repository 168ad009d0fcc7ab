/*
 * Builds a one-element list of FakeNotificationData for the hospitality registration view model.
 * It pairs the notification icon from the core UI resources with the uppercased app name and two
 * localized strings used as the title and subtitle.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.uel.R

internal inline fun HospitalityRegistrationViewModel.createFakeNotificationData(): List<FakeNotificationData> {

    // The cast throws ClassCastException if the default resources are not a CoreUiResources.
    val appLogoBase64Resource = (uiResources.getDefaultResources() as CoreUiResources).notificationIcon()

    // uppercase() does not depend on the device locale.
    val title = ComposeStringBuilder(appName.get().uppercase())

    val mainTitle = ComposeStringBuilder(R.string.hospitality_notifications_notification_title)

    val subtitle = ComposeStringBuilder(R.string.hospitality_notifications_notification_subtitle)

    return listOf(
        FakeNotificationData(
            appLogoResId = appLogoBase64Resource,
            appName = title,
            title = mainTitle,
            subtitle = subtitle,
        )
    )
}
