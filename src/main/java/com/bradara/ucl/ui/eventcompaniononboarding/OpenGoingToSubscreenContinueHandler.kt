/*
 * Continue callback for the going-to subscreen. It holds the tickets given at construction and
 * passes them to continueFromGoingToSubscreen in the view model's scope.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class OpenGoingToSubscreenContinueHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val tickets: List<EventCompanionTicketModel>,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            continueFromGoingToSubscreen(viewModel, tickets)
        }
    }
}
