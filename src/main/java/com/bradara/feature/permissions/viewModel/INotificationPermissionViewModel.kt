package com.bradara.feature.permissions.viewModel

import android.content.Context
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.StateFlow

/**
 * Permission prompt state and actions; permissionState is untyped, so collectors must cast its
 * values.
 */
interface INotificationPermissionViewModel {
    val permissionState: StateFlow<*>
    fun enableNotifications(data: NotificationPermissionStateChangeData)
    fun disableNotifications(data: NotificationPermissionStateChangeData)
    fun requestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    )

    fun isPromptShown(): Boolean
    fun markPromptShown()
    fun getAppName(): String
    fun setTrackingOptIn(isOptedIn: Boolean)
}
