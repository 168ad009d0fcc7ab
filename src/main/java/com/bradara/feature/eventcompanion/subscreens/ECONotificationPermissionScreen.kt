/*
 * Builds the notification-permission step by stacking a toolbar with a skip label over the shared
 * onboarding permission content. Most parameters pass straight through to
 * OnboardingPermissionScreen, including the permission view model and both image resources. Only
 * skipButton and onSkipClick go to the toolbar instead. The composable keeps no state of its own.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
fun ECONotificationPermissionScreen(
    permissionsViewModel: INotificationPermissionViewModel,
    fakeNotificationData: List<FakeNotificationData>,
    title: String,
    subtitle: String,
    skipButton: String,
    actionButton: String,
    deniedNotificationsImgRes: Int,
    allowedNotificationsImgRes: Int,
    onSkipClick: () -> Unit,
) {
    // Box draws its children in order, so the Toolbar declared second paints over the top edge of
    // the permission content; both are anchored to the top-start corner.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // fakeNotificationData is passed on as notificationData, while skipButton and onSkipClick
        // are withheld, so the skip action exists only in the overlaid toolbar.
        OnboardingPermissionScreen(
            permissionsViewModel = permissionsViewModel,
            notificationData = fakeNotificationData,
            title = title,
            subtitle = subtitle,
            actionButton = actionButton,
            deniedNotificationsImgRes = deniedNotificationsImgRes,
            allowedNotificationsImgRes = allowedNotificationsImgRes,
        )
        
        // With no back button, the navigation click does nothing. The skip label is plain text; its
        // taps go to onSkipClick.
        Toolbar(
            navigationIcon = null,
            onNavigationClick = {},
            actions = {
                Text(
                    modifier = Modifier.clickable(onClick = onSkipClick).padding(
                        start = 17.dp,
                        top = UefaTheme.sizes.spacing.topPadding,
                        end = 17.dp,
                    ), text = skipButton, color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.actionLabel,
                )
            },
        )
    }
}
