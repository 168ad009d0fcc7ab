package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
fun ECONotificationPermissionScreen(
    permissionsViewModel: INotificationPermissionViewModel,
    fakeNotificationData: List<NotificationData>,
    title: String,
    subtitle: String,
    skipButton: String,
    actionButton: String,
    deniedNotificationsImgRes: Int,
    allowedNotificationsImgRes: Int,
    onSkipClick: () -> Unit,
) {
    // Box children overlap, so the toolbar declared after the permission content is drawn on top
    // of it, pinned to the top-start corner.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // No skip callback is passed here; skipping is offered only through the toolbar.
        OnboardingPermissionScreen(
            permissionsViewModel = permissionsViewModel,
            notificationData = fakeNotificationData,
            title = title,
            subtitle = subtitle,
            actionButton = actionButton,
            deniedNotificationsImgRes = deniedNotificationsImgRes,
            allowedNotificationsImgRes = allowedNotificationsImgRes,
        )
        
        // With the back button hidden, onBackClick does nothing. The skip label is plain text; its
        // taps go to onSkipClick through onActionButtonClick.
        Toolbar(
            showBackButton = false,
            onBackClick = {},
            customActionButton = {
                Text(
                    modifier = Modifier.padding(
                        start = 17.dp,
                        top = UefaTheme.sizes.spacing.actionTop,
                        end = 17.dp,
                    ), text = skipButton, color = UefaTheme.colors.base.actionText,
                    style = UefaTheme.typography.actionButton,
                )
            },
            onActionButtonClick = onSkipClick,
        )
    }
}
