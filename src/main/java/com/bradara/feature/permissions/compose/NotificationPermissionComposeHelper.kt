/*
 * Connects the POST_NOTIFICATIONS runtime permission to the view model and returns a model that
 * the caller uses to decide when to request it. The permission result enables or disables
 * notifications and also sets the tracking opt-in. A fallback dialog stays hidden until the caller
 * invokes onAndroidNotificationPermissionDeniedTwice. Its choice then either hands off to
 * vm.requestPermission or disables notifications.
 */
package com.bradara.feature.permissions.compose

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable

/**
 * InlinedApi is suppressed because POST_NOTIFICATIONS only exists from API 33, and the SDK check
 * below returns before it is used on older versions.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("InlinedApi")
@Composable
fun notificationPermissionHelper(
    vm: INotificationPermissionViewModel,
    data: NotificationPermissionStateChangeData
): NotificationPermissionModel? {
    // Below API 33 there is no runtime notification permission, so no model is built and null is
    // returned.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return null
    }

    /**
     * Notification permission state; the result of a request updates the notification settings
     * and the tracking opt-in in the view model.
     */
    val notificationPermissionState =
        rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS) {
            // Both outcomes pass the same data. The granted flag is also stored as the tracking
            // opt-in, so a denial turns tracking off too.
            if (it) {
                vm.enableNotifications(data)
            } else {
                vm.disableNotifications(data)
            }
            vm.setTrackingOptIn(it)
        }

    // This is read through delegation so that this composable recomposes when the status changes.
    // It then serves as the key for the remembered model below.
    val permissionStatus by remember {
        derivedStateOf {
            notificationPermissionState.status
        }
    }
    // These are kept as State objects rather than plain values, so holders of the model see
    // updates without the model being rebuilt.
    val permissionGranted = remember {
        derivedStateOf { notificationPermissionState.status == PermissionStatus.Granted }
    }

    val shouldShowRationale = remember {
        derivedStateOf { notificationPermissionState.status.shouldShowRationale }
    }

    // Only onAndroidNotificationPermissionDeniedTwice sets this to true, and any dialog choice
    // sets it back to false.
    val isDialogVisible = remember { mutableStateOf(false) }

    val isNotificationPermissionAlreadyRequested = vm.permissionState
        .collectAsStateWithLifecycle()

    val context = LocalContext.current

    NotificationPermissionDialog(
        data = NotificationPermissionDialogData(
            appName = vm.getAppName(),
            isVisible = isDialogVisible.value,
            settingsAction = {
                isDialogVisible.value = false
                when (it) {
                    // SETTTINGS defers to the view model with the current context. Any other
                    // action, which here is CANCEL, disables notifications for the given data.
                    NotificationPermissionDialogData.Action.SETTTINGS ->
                        vm.requestPermission(context = context, data = data)

                    else -> vm.disableNotifications(data)
                }
            }
        )
    )

    // The model is rebuilt only when the status changes. For example, moving from Denied to
    // Granted yields a new instance.
    return remember(permissionStatus) {
        NotificationPermissionModel(
            permissionGranted = permissionGranted,
            shouldShowRationale = shouldShowRationale,
            isNotificationPermissionAlreadyRequested = isNotificationPermissionAlreadyRequested,
            permissionRequest = {
                vm.markPromptShown()
                notificationPermissionState.launchPermissionRequest()
            },
            onAndroidNotificationPermissionDeniedTwice = {
                isDialogVisible.value = true
            }
        )
    }
}
