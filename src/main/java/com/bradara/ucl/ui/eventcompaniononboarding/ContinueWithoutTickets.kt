/*
 * Goes straight to the going-to subscreen, with no tickets screen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun continueWithoutTickets(viewModel: EventCompanionOnboardingViewModel) {
    viewModel.openGoingToSubscreen()
}
