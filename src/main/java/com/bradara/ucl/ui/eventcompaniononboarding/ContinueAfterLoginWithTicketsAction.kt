package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Forwards the captured items to the view model when invoked.
 */
class ContinueAfterLoginWithTicketsAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val items: List<Any>
) : () -> Unit {
    override fun invoke() {
        viewModel.continueAfterOnboardingDoneWithTickets(
            items
        )
    }
}
