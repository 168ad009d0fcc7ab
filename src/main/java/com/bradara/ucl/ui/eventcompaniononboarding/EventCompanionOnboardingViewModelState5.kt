package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun EventCompanionOnboardingViewModel.state5() {
    // Runs in viewModelScope, so the check is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        ContinueIfAlreadyLoggedInAction(this@state5).run()
    }
}
