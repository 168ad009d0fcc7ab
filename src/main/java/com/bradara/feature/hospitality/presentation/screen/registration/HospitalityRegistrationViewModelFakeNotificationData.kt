package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.uel.R

/**
 * Always returns exactly one preview entry. The title is the app name in upper case, and the other
 * two texts come from string resources.
 */
internal inline fun HospitalityRegistrationViewModel.fakeNotificationData(): List<FakeNotificationData> {

    val appLogoBase64Resource = uiResourcesProvider.get().notificationAppLogo()

    val title = ComposeStringBuilder(appName.get().uppercase())

    val mainTitle = ComposeStringBuilder(id = R.string.hospitality_notifications_notification_title)

    val subtitle = ComposeStringBuilder(id = R.string.hospitality_notifications_notification_subtitle)

    return listOf(
        FakeNotificationData(
            appLogoBase64Resource = appLogoBase64Resource,
            title = title,
            mainTitle = mainTitle,
            subtitle = subtitle,
        )
    )
}
