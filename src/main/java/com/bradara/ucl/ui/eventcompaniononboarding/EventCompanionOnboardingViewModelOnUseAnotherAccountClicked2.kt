package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Records a skip-login click, then skips login inside viewModelScope.
 */
internal class EventCompanionOnboardingViewModelOnUseAnotherAccountClicked2(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        val wrappedViewModel = viewModel
        // Tracking runs synchronously, before the skip coroutine starts.
        wrappedViewModel.spectatorAnalyticsHelper.trackClick(
            contentParam = "Skip login",
            sectionParam = "spectator",
            null
        )
        wrappedViewModel.viewModelScope.launch {
            wrappedViewModel.skipLogin()
        }
    }
}
