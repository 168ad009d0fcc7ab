/*
 * Declares the notification permission contract: an observable boolean state, enabling, disabling
 * and requesting notifications with change data, tracking whether the prompt was shown, reading
 * the app name and setting tracking opt-in.
 */
package com.bradara.feature.permissions.viewModel

import android.content.Context
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.StateFlow

/**
 * Permission prompt state and actions; permissionState tells whether the prompt was already
 * requested.
 */
interface INotificationPermissionViewModel {
    val permissionState: StateFlow<Boolean>
    fun enableNotifications(data: NotificationPermissionStateChangeData)
    fun disableNotifications(data: NotificationPermissionStateChangeData)
    fun requestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    )

    /**
     * The shown flag is read and set separately from permissionState.
     */
    fun isPromptShown(): Boolean
    fun markPromptShown()
    fun getAppName(): String
    fun setTrackingOptIn(isOptedIn: Boolean)
}
