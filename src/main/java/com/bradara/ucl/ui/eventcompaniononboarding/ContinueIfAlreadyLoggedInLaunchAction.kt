/*
 * Wraps the view model as a no-argument callback that runs ContinueIfAlreadyLoggedInAction in a
 * coroutine on the view model's scope.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ContinueIfAlreadyLoggedInLaunchAction(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ContinueIfAlreadyLoggedInAction(viewModel).run()
        }
    }
}
