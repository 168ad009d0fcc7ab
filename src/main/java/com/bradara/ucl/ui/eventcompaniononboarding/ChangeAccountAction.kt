/*
 * Callback that, when invoked, forwards to the view model's onUseAnotherAccountClicked.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class ChangeAccountAction(
    private val viewModel: EventCompanionOnboardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onUseAnotherAccountClicked()
    }
}
