/*
 * Handles the "all notifications" switch of the notification settings panel. When the app's push
 * preferences report notifications enabled and an id is present, it writes the checked state to
 * every channel for the arguments' kind, then sets every panel model to that state. The channel
 * list comes from the view model's channelsFor, and the panel state lives in its
 * teamPanelLiveData.
 */
package com.bradara.ucl.ui.notifications

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import kotlinx.coroutines.launch

class AddAllNotificationsSwitcherCallback(
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel,
    private val arguments: NotificationSettingsArguments,
    private val teamId: String?
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, data: String) {
        if (viewModel.pushPreferences.areNotificationsEnabled()) {
            val channels = TeamNotificationSettingsBottomSheetViewModel.channelsFor(arguments)

            // With a null teamId nothing is written or redrawn. The same id is passed as the match
            // id for match arguments. For mixed-team arguments no preference is written, yet the
            // panel models below are still all set.
            teamId?.let { id ->
                when (arguments) {
                    is MatchNotificationSettingsArguments -> channels.forEach {
                        viewModel.pushPreferences.setMatchChannelEnabled(id, it.preferencesKey, isChecked)
                    }
                    is TeamNotificationSettingsArguments -> channels.forEach {
                        viewModel.pushPreferences.setTeamChannelEnabled(id, it.preferencesKey, isChecked)
                    }
                    is MixedTeamsNotificationSettingsArguments -> {
                        /* stub */
                    }
                }

                viewModel.viewModelScope.launch {
                    // update existing items
                    val updatedModels = viewModel.teamPanelLiveData.value?.models?.map {
                        // Every model, the all-notifications switch itself included, takes the new
                        // state.
                        it.copy(checked = isChecked)
                    }

                    if (updatedModels != null) {
                        viewModel.teamPanelLiveData.value =
                            viewModel.teamPanelLiveData.value?.copy(models = updatedModels)
                    }
                }
            }
        }
    }
}
