/*
 * Suspends while ticketsAndBenefitsRepository sends a fan pass creation request for competitionId.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

private suspend fun EventCompanionOnboardingViewModel.requestFanPassCreation() {
    ticketsAndBenefitsRepository.sendFanPassCreation(competitionId)
}
