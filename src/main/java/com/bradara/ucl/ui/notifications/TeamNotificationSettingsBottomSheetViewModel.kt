/*
 * View model for the team or match notification settings bottom sheet. It holds the panel models
 * in one LiveData exposed under two names, and forwards permission handling to an injected
 * NotificationPermissionViewModel, adding push-status tracking and a panel refresh after
 * notifications are enabled. requestPermission opens the system notification settings and
 * subscribes to the base activity's result subject, so a later true result runs
 * enableNotifications. That subscription is disposed when the next request replaces it or in
 * onCleared.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.PushPreferences
import com.bradara.android.core.push.PushChannel
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.compose.NotificationSettingsMatchData
import com.bradara.feature.permissions.compose.NotificationSettingsTeamData
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import com.bradara.feature.permissions.viewModel.INotificationPanelTeamDataViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.permissions.viewModel.NotificationPermissionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class TeamNotificationSettingsBottomSheetViewModel @Inject constructor(
    val pushPreferences: PushPreferences,
    private val permissionViewModel: NotificationPermissionViewModel
) : ViewModel(), INotificationPanelTeamDataViewModel, INotificationPermissionViewModel by permissionViewModel {
    val teamPanelLiveData = MutableLiveData<NotificationSettingsTeamPanelData?>()

    /**
     * Same instance as teamPanelLiveData, so writes through either name reach the same observers.
     */
    override val panelLiveData: MutableLiveData<NotificationSettingsTeamPanelData?> = teamPanelLiveData

    private var disposables: CompositeDisposable? = null

    //region Static getters
    companion object {
        /**
         * Mixed-team arguments share the team channel list; only match arguments get the match
         * channels.
         */
        fun channelsFor(notificationSettingsArguments: NotificationSettingsArguments) =
            when (notificationSettingsArguments) {
                is MatchNotificationSettingsArguments -> {
                    PushChannel.forMatch()
                }
                is MixedTeamsNotificationSettingsArguments,
                is TeamNotificationSettingsArguments -> {
                    PushChannel.forTeam()
                }
            }
    }
    //endregion

    override fun markPromptShown() {
        permissionViewModel.markPromptShown()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops the settings-result subscription from calling enableNotifications
        // after the view model is cleared.
        disposables?.dispose()
        disposables = null
    }

    override fun enableNotifications(data: NotificationPermissionStateChangeData) {
        permissionViewModel.enableNotifications(data)

        GlobalTrackerHelper.UserProperty.trackPushStatus(true)

        // Models are re-read from stored per-channel preferences for the match or team id in the
        // data; other data types leave the panel untouched.
        val models = teamPanelLiveData.value?.models ?: listOf()
        val id = when (data) {
            is NotificationSettingsMatchData -> data.matchId
            is NotificationSettingsTeamData -> data.teamId
            else -> null
        }

        // If the panel value is null, no copy is made and the value stays null.
        if (id != null) {
            teamPanelLiveData.value = models.map {
                val isEnabled = pushPreferences.isChannelEnabledFor(id, it.preferencesKey)

                it.copy(checked = isEnabled)
            }.let { teamPanelLiveData.value?.copy(models = it) }
        }
    }

    override fun disableNotifications(data: NotificationPermissionStateChangeData) {
        permissionViewModel.disableNotifications(data)

        // Only delegates and tracks; the panel models are not refreshed here, unlike in
        // enableNotifications.
        GlobalTrackerHelper.UserProperty.trackPushStatus(false)
    }

    override fun requestPermission(context: Context, data: NotificationPermissionStateChangeData) {
        // Without a base activity nothing is launched, tracked or subscribed.
        val baseActivity = ContextHelper.getBaseActivity(context) ?: return
        val intent = context.notificationSettingsIntent()

        baseActivity.settingsLauncher.launch(intent)

        // The name of the first activity that resolves the settings intent is reported as the
        // outbound link destination.
        val activityName =
            context.packageManager.queryIntentActivities(intent, 0).first().activityInfo.name

        GlobalTrackerHelper.Click.trackOutboundLink(
            "System settings - Notifications",
            destinationURL = activityName
        )

        // Only a true result triggers enableNotifications; a false result is ignored, so turning
        // notifications off in system settings does not update the panel here.
        val disposable = baseActivity.publishSubject.subscribe { isPermissionEnabled ->
            if (isPermissionEnabled!!) {
                enableNotifications(data)
            }
        }

        // Disposes the previous container before replacing it, so only this latest subscription
        // stays active until onCleared.
        disposables?.dispose()
        disposables = CompositeDisposable().apply { add(disposable) }
    }

    override fun setTrackingOptIn(optIn: Boolean) {
        // Only tracks the opt-in value; no preference is written.
        GlobalTrackerHelper.UserProperty.trackPushStatus(optIn)
    }
}
