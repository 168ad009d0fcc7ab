/*
 * Handles a single channel switch in the notification settings panel. When the system reports
 * notifications enabled for the context, it stores the new state for that channel under the match
 * or team id from the arguments. When the screen was built with the all-notifications flag, it
 * then rebuilds every panel model from the stored preferences and recomputes the leading
 * all-notifications switch from the rest. Panel state is read from and written back to the view
 * model's teamPanelLiveData.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import kotlinx.coroutines.launch

class InitScreenDataCallback(
    private val context: Context,
    private val arguments: NotificationSettingsArguments,
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel,
    private val isCheckedAllNotifications: Boolean
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, preferencesKey: String) {
        // This gate uses the system notification state from the context, while the rebuild below
        // also requires pushPreferences.areNotificationsEnabled().
        if(context.areNotificationsEnabled()) {
            when(arguments) {
                is MatchNotificationSettingsArguments -> viewModel.pushPreferences.setMatchChannelEnabled(
                    arguments.matchId,
                    preferencesKey,
                    isChecked
                )
                is TeamNotificationSettingsArguments -> viewModel.pushPreferences.setTeamChannelEnabled(
                    arguments.teamId,
                    preferencesKey,
                    isChecked
                )
                is MixedTeamsNotificationSettingsArguments -> {
                    /* stub */
                }
            }

            if (isCheckedAllNotifications) {
                viewModel.viewModelScope.launch {

                    // Each item's checked value is read back from stored preferences rather than
                    // taken from the tap, so the list reflects what was just written; mixed-team
                    // arguments clear every item.
                    val items = viewModel.teamPanelLiveData.value?.models?.map {item ->
                        item.copy(
                            checked = when(arguments){
                                is MatchNotificationSettingsArguments -> {
                                    viewModel.pushPreferences.areNotificationsEnabled() && viewModel.pushPreferences.isChannelEnabledFor(arguments.matchId, item.preferencesKey)
                                }
                                is TeamNotificationSettingsArguments -> {
                                    viewModel.pushPreferences.areNotificationsEnabled() && viewModel.pushPreferences.isChannelEnabledFor(arguments.teamId, item.preferencesKey)
                                }
                                is MixedTeamsNotificationSettingsArguments -> false
                            }
                        )
                    }?.toMutableList()

                    if (items != null) {
                        // the first item is the "all notifications" switch, derived from the others
                        val firstItem = if (items.subList(1, items.size).none { it.checked }) {
                            items[0].copy(checked = false)
                        } else if (items.subList(1, items.size).all { it.checked }) {
                            items[0].copy(checked = true)
                        } else {
                            items[0].copy(checked = false)
                        }
                        items[0] = firstItem

                        viewModel.teamPanelLiveData.value = viewModel.teamPanelLiveData.value?.copy(models = items.toList())
                    }
                }
            }
        }
    }
}
