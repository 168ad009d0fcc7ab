package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Takes an ArrayList, unlike ContinueAfterLoginWithTicketsAction; both call the same method.
 */
class ContinueWithTicketsAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val tickets: ArrayList<Any>
) : () -> Unit {
    override fun invoke() {
        viewModel.continueAfterOnboardingDoneWithTickets(tickets)
    }
}
