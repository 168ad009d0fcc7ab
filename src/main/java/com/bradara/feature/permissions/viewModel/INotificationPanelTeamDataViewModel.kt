package com.bradara.feature.permissions.viewModel

import androidx.lifecycle.MutableLiveData

interface INotificationPanelTeamDataViewModel {
    /**
     * Exposed as mutable, so holders can post new team data, not just observe it.
     */
    val teamData: MutableLiveData<*>
}
