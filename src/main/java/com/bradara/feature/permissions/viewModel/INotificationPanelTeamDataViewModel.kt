/*
 * Exposes a mutable LiveData holding team notification panel data, which may be null.
 */
package com.bradara.feature.permissions.viewModel

import androidx.lifecycle.MutableLiveData
import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData

interface INotificationPanelTeamDataViewModel {
    val panelLiveData: MutableLiveData<NotificationSettingsTeamPanelData?>
}
