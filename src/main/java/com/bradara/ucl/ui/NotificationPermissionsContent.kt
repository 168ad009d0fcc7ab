/*
 * Builds the notification-permission alert dialog and renders it in the app theme. Each exit path
 * (negative button, positive button, dismiss) sets flagStateFlow to false, and the collector in
 * initNotificationPermissionsDialog then swaps in empty content, which removes the dialog. The
 * positive path also records an outbound-link click and opens the system notification settings.
 */
package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.component.ui.compose.dialog.alertDialogAnnotatedString
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.uel.R

@Composable
fun NotificationPermissionsContent(activity: MainActivity) {
    val appName = activity.appName
    val data = AlertDialogComposeData(
        annotatedMessage = alertDialogAnnotatedString(R.string.notifications_dialog_title_new, appName.get()),
        negativeButton = AlertDialogComposeData.Action(
            text = ComposeStringBuilder(R.string.notifications_dialog_button_negative)
        ) {
            activity.flagStateFlow.value = false
        },
        positiveButton = AlertDialogComposeData.SelectionAction(
            text = ComposeStringBuilder(R.string.notifications_dialog_button_poisitive)
        ) {
            // The flag is cleared first, so the dialog closes even if the lookup or launch below
            // fails.
            activity.flagStateFlow.value = false
            val intent = activity.baseContext.notificationSettingsIntent()
            // first() throws NoSuchElementException when no activity resolves the intent;
            // otherwise the tracked destination is that activity's class name, not a URL.
            activity.packageManager.queryIntentActivities(intent, 0).first()
                .activityInfo.name
                .also { activityName ->
                    GlobalTrackerHelper.Click.trackOutboundLink(
                        source = "System settings - Notifications",
                        destinationURL = activityName
                    )
                }
            activity.navigator.startActivityIntent(intent)
        },
        onDismiss = { activity.flagStateFlow.value = false }
    )
    ProvideUefaTheme(theme = activity.themeProvider.theme) {
        AlertDialogComposeComponent(data = data)
    }
}
