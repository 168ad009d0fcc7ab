/*
 * No-argument callback that forwards straight to the view model's openLoginRegisterScreen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal class OpenLoginRegisterScreenAction(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.openLoginRegisterScreen()
    }
}
