package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun refreshTicketRepository(viewModel: EventCompanionOnboardingViewModel) {
    // resync = true forces a fresh fetch rather than reusing cached tickets.
    viewModel.ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(resync = true)
}
