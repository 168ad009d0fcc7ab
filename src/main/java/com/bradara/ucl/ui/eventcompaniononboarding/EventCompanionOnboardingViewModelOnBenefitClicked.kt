/*
 * Handles a tap on a fan pass benefit row. If model.g is set and model.f is present, it opens the
 * auto-login ticketing browser. Otherwise it pushes a benefit detail fragment for the current
 * competition.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.fanpass.ui.models.BenefitRowUiModel
import com.bradara.ucl.ui.fanpass.FanPassBenefitDetailComposeFragment
import com.bradara.ucl.ui.fanpass.FanPassBenefitDetailComposeFragmentBuilder
import kotlinx.coroutines.launch

internal class EventCompanionOnboardingViewModelOnBenefitClicked(private val viewModel: EventCompanionOnboardingViewModel) : Function1<BenefitRowUiModel, Unit> {
    override fun invoke(model: BenefitRowUiModel) {
        val wrappedViewModel = viewModel
        val url = model.f
        // Benefits with an auto-login URL open in the ticketing browser, others show the detail screen.
        if (model.g && url != null) {
            // launch returns at once, so collection starts on the view model's scope without
            // delaying the browser opener call below.
            wrappedViewModel.viewModelScope.launch {
                wrappedViewModel.startCollectingAutologinWebviewOnLogIn()
            }

            // model.f is passed as the auto-login URL and model.c as the refresh URL.
            wrappedViewModel.autoLoginTicketingBrowserOpener.invoke(
                AutoLoginTicketingBrowserOpenerArgs(
                    autoLoginUrl = url,
                    refreshUrl = model.c
                )
            )
        } else {
            // The detail fragment is keyed by model.a and the view model's competition id, then
            // handed to the navigator.
            val builder = FanPassBenefitDetailComposeFragmentBuilder(
                model.a,
                wrappedViewModel.competitionId
            )

            val fragment = builder.build()

            wrappedViewModel.navigator.navigateToFragment(fragment = fragment)
        }
    }
}
