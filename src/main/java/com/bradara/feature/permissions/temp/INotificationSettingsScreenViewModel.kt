package com.bradara.feature.permissions.temp

import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.StateFlow

interface INotificationSettingsScreenViewModel : INotificationPermissionViewModel {
    /**
     * The screen reads models and the back action from this state and redraws on each new value.
     */
    val dataFlow : StateFlow<NotificationSettingsScreenData>
}
