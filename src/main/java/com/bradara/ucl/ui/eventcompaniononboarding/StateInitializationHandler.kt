/*
 * Parameterless callback that runs the view model's initialize each time it is invoked.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal class StateInitializationHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.initialize()
    }
}
