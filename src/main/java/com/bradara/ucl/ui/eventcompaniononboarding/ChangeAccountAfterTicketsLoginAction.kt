package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Same effect as ChangeAccountAction; both delegate to onUseAnotherAccountClicked.
 */
class ChangeAccountAfterTicketsLoginAction(private val viewModel: EventCompanionOnboardingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUseAnotherAccountClicked()
    }
}
