/*
 * Decides whether an already logged-in user continues with or without tickets, based on the
 * tickets held for the current competition.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContinueIfAlreadyLoggedInAction(
    private val viewModel: EventCompanionOnboardingViewModel
) {

    suspend fun run() {
        // Tickets are grouped by competition id
        val tickets = viewModel.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
            forceCall = false
        ).data?.get(viewModel.competitionId) ?: emptyList()
        // A null data result or a missing entry for this competition counts as no tickets.
        if (tickets.isNotEmpty()) {
            viewModel.continueWithTickets(tickets)
        } else {
            SpectatorAnalyticsHelper.trackClick(
                "Continue with current account",
                "spectator",
                null
            )
            // continueWithoutTickets runs in a new coroutine, so run returns without waiting for
            // it.
            viewModel.viewModelScope.launch { continueWithoutTickets(viewModel) }
        }
    }
}
