/*
 * Callback that hands the place list captured at construction to the view model's
 * continueAfterOnboardingDoneWithTickets each time it is invoked.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace

class ContinueAfterLoginWithTicketsAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val items: List<ECOPlace>
) : () -> Unit {
    override fun invoke() {
        viewModel.continueAfterOnboardingDoneWithTickets(
            items
        )
    }
}
