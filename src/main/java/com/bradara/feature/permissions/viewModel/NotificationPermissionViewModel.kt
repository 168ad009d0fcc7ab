/*
 * Implements the permission view model by exposing the preferences state as permissionState,
 * publishing enable and disable choices to the shared service, and forwarding opt-in status to the
 * global tracker. The prompt-shown flag lives only in this instance and starts false, so a new
 * instance reports the prompt as not shown whatever the preferences hold. The app name comes from
 * the injected provider, and the class is open.
 */
package com.bradara.feature.permissions.viewModel

import android.content.Context
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

open class NotificationPermissionViewModel @Inject constructor(
    private val preferences: IPermissionPreferences,
    private val service: NotificationPermissionService,
    private val appName: IAppName
    ) : INotificationPermissionViewModel {

    var promptShown = false
    // Set when the notification settings screen is opened for the user; held in memory only.
    var hasOpenedSettings = false
    val state = preferences.state
    override val permissionState: StateFlow<Boolean>
        get() = state

    /**
     * Whether the last notifications choice published to the shared service was a grant.
     */
    val hasPermission: Boolean
        get() = service.publicFlow.replayCache.lastOrNull() == true

    override fun enableNotifications(data: NotificationPermissionStateChangeData) {
        // The value is emitted from a launched coroutine, so hasPermission may still return the
        // previous choice right after this call.
        service.updateValue(true)
    }

    override fun isPromptShown(): Boolean {
        return promptShown
    }

    override fun markPromptShown() {
        // Preferences are reset before the flag is set; isPromptShown reads only the in-memory
        // flag.
        preferences.resetPreferences()
        promptShown = true

    }

    override fun requestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData
    ) {
        // Intentionally empty
    }

    override fun disableNotifications(data: NotificationPermissionStateChangeData) {
        service.updateValue(false)
    }

    override fun getAppName(): String {
        return appName.get()
    }

    override fun setTrackingOptIn(isOptIn: Boolean) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(isOptIn)
    }


}
