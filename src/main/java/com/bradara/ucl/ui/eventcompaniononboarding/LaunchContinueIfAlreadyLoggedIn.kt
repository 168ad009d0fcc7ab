/*
 * Runs ContinueIfAlreadyLoggedInAction for this view model in a viewModelScope coroutine, which is
 * cancelled when the view model is cleared.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun EventCompanionOnboardingViewModel.launchContinueIfAlreadyLoggedIn() {
    viewModelScope.launch {
        ContinueIfAlreadyLoggedInAction(this@launchContinueIfAlreadyLoggedIn).run()
    }
}
