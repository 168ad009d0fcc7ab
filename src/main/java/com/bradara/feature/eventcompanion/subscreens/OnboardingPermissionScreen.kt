/*
 * Shows the notification permission step of an onboarding and lets its button ask for the
 * permission. notificationPermissionHelper gives a model, or null, and that decides two things:
 * which of the two pictures is shown and whether the button does anything. A click asks the system
 * through the model's permission request while the system still shows its prompt. Otherwise the
 * click goes to the model's denied-twice callback. The other texts and the example notifications
 * come in as parameters and are only laid out.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationComponent
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationSettingsNoData
import com.bradara.feature.permissions.compose.notificationPermissionHelper
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Asks for the notification permission during an onboarding: the picture of allowed or denied
 * notifications (as the permission stands now), the title and subtitle, example notifications and
 * the button that asks the system while the permission is missing. Once the system no longer
 * shows its prompt, the button opens the dialog leading to the app's notification settings.
 * Below Android 13 there is no runtime permission, so notifications count as allowed and the
 * button does nothing.
 */
@Composable
fun OnboardingPermissionScreen(
    permissionsViewModel: INotificationPermissionViewModel,
    notificationData: List<FakeNotificationData>,
    title: String,
    subtitle: String,
    actionButton: String,
    @DrawableRes deniedNotificationsImgRes: Int,
    @DrawableRes allowedNotificationsImgRes: Int,
) {
    // The model is nullable, so every later use goes through a safe call, and a null model turns
    // off both the granted check and the button.
    val permissionModel = notificationPermissionHelper(permissionsViewModel, NotificationSettingsNoData)
    // The value is read during composition. With no model the default of true picks
    // allowedNotificationsImgRes.
    val permissionGranted = permissionModel?.permissionGranted?.value ?: true

    // Modifier order matters here. The background comes before statusBarsPadding, so it also fills
    // the area behind the status bar. verticalScroll comes before the horizontal padding, so the
    // padding sits inside the scrolling content rather than around the scroll area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = UefaTheme.sizes.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl2))
        // contentDescription is null, so accessibility services treat the picture as decoration.
        // FillWidth scales it to the full width and keeps its aspect ratio, so its height follows
        // the drawable.
        Image(
            painter = painterResource(
                if (permissionGranted) allowedNotificationsImgRes else deniedNotificationsImgRes
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        Text(
            text = title,
            color = UefaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.title,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        Text(
            text = subtitle,
            color = UefaTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        FakeNotificationComponent(
            modifier = Modifier.fillMaxWidth(),
            data = notificationData,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
        // isLoading is fixed to false, so the button never shows a loading state here.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = actionButton,
            isLoading = false,
            onClick = {
                permissionModel?.takeIf { !it.permissionGranted.value }?.let {
                    // shouldShowPermissionRequest chooses the branch. When it is true, the system
                    // prompt is requested again. When it is false, the prompt would not appear, so
                    // the model's own denied-twice action runs instead.
                    if (it.shouldShowPermissionRequest()) {
                        it.permissionRequest.invoke()
                    } else {
                        // Reached only while the permission is still missing and
                        // shouldShowPermissionRequest returns false.
                        it.onAndroidNotificationPermissionDeniedTwice.invoke()
                    }
                }
            },
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
    }
}
