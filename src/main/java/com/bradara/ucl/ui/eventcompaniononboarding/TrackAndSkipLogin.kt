/*
 * Records the "Skip login" click under "spectator" right away, then runs skipLogin for this view
 * model in a viewModelScope coroutine.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import kotlinx.coroutines.launch

private fun EventCompanionOnboardingViewModel.trackAndSkipLogin() {
    SpectatorAnalyticsHelper.trackClick("Skip login", "spectator", null)
    viewModelScope.launch {
        skipLogin(this@trackAndSkipLogin)
    }
}
