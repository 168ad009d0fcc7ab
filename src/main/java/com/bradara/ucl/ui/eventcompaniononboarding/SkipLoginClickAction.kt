/*
 * Records a skip-login click, then runs skipLogin on the view model's scope. The analytics call
 * finishes before the coroutine is launched and does not wait for it.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import kotlinx.coroutines.launch

internal class SkipLoginClickAction(private val viewModel: EventCompanionOnboardingViewModel) : Function0<Unit> {
    override fun invoke() {
        SpectatorAnalyticsHelper.trackClick(
            action = "Skip login",
            label = "spectator",
            null
        )
        viewModel.viewModelScope.launch {
            skipLogin(viewModel)
        }
    }
}
