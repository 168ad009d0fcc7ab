/*
 * Callback that passes the ticket places captured at construction to
 * continueAfterOnboardingDoneWithTickets, like ContinueAfterLoginWithTicketsAction but typed as
 * ArrayList.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace

class ContinueWithTicketsAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val tickets: ArrayList<ECOPlace>
) : () -> Unit {
    override fun invoke() {
        viewModel.continueAfterOnboardingDoneWithTickets(tickets)
    }
}
