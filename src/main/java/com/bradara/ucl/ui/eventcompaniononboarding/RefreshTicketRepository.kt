package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun refreshTicketRepository(viewModel: EventCompanionOnboardingViewModel) {
    // forceCall = true forces a fresh fetch rather than reusing cached tickets.
    viewModel.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(forceCall = true)
}
