package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Handles skipping the login step.
 */
internal suspend fun skipLogin(viewModel: EventCompanionOnboardingViewModel) {
    // Get tickets from repository without resyncing
    val allTickets = viewModel.ticketsAndBenefitsRepository
        .getTicketsForAllEcCompetitions(forceCall = false)

    // A competition with no entry counts as having no tickets, which leads to the going-to
    // subscreen.
    val tickets = allTickets.data?.get(viewModel.competitionId) ?: emptyList()

    if (tickets.isNotEmpty()) {
        viewModel.continueWithTickets(tickets)
    } else {
        viewModel.openGoingToSubscreen()
    }
}
