/*
 * Callback that records a continue-with-current-account click, then starts continueWithoutTickets
 * in viewModelScope without waiting for it.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContinueWithCurrentAccountAction(private val viewModel: EventCompanionOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Uses the same label and category as the no-tickets path of
        // ContinueIfAlreadyLoggedInAction.
        SpectatorAnalyticsHelper.trackClick(
            "Continue with current account",
            "spectator",
            null
        )
        viewModel.viewModelScope.launch { continueWithoutTickets(viewModel) }
    }
}
