/*
 * Shows an alert dialog that asks the user to turn on notifications for the app named in the data.
 * It reports the user's choice back through settingsAction: the positive button sends SETTTINGS,
 * and both the negative button and dismissing the dialog send CANCEL.
 */
package com.bradara.feature.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.component.ui.compose.dialog.alertDialogAnnotatedString
import com.bradara.uel.R

@Composable
fun NotificationPermissionDialog(data: NotificationPermissionDialogData) {
    // Nothing is composed while isVisible is false, so the caller shows and hides the dialog only
    // through this flag. The buttons only report a choice and do not hide the dialog themselves.
    if (!data.isVisible) return

    AlertDialogComposeComponent(
        data = AlertDialogComposeData(
            annotatedMessage = alertDialogAnnotatedString(
                R.string.notifications_dialog_title_new,
                stringResource(R.string.notifications_app_name, data.appName)
            ),
            positiveButton = AlertDialogComposeData.SelectionAction(
                text = ComposeStringBuilder(R.string.notifications_dialog_button_poisitive),
                onClick = { data.settingsAction(NotificationPermissionDialogData.Action.SETTTINGS) },
            ),
            negativeButton = AlertDialogComposeData.Action(
                text = ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                onClick = { data.settingsAction(NotificationPermissionDialogData.Action.CANCEL) }
            ),
            onDismiss = { data.settingsAction(NotificationPermissionDialogData.Action.CANCEL) }
        )
    )
}
