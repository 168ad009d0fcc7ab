package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Another callback delegating to onUseAnotherAccountClicked, with the same effect as ChangeAccountAction.
 */
class ChangeAccountFromTicketsAction(private val viewModel: EventCompanionOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUseAnotherAccountClicked()
    }
}
