/*
 * Callback that posts the competition's first city, so getCities must return a non-empty list or
 * first() throws.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class ContinueToNotificationWithTicketsAction(private val viewModel: EventCompanionOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.citySelectionEvent.postValue(viewModel.activeCityService.getCities(viewModel.competitionId).first())
    }
}
