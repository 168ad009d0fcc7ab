/*
 * Callback that calls the view model's continueAfterOnboarding each time it is invoked.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class ContinueAfterOnboardingDoneAction(private val viewModel: EventCompanionOnboardingViewModel)
    : () -> Unit {
    override fun invoke() {
        viewModel.continueAfterOnboarding()
    }
}
