/*
 * Continues past the host-city step. With fan pass enabled and a user signed in,
 * handleContinueAfterSelectHostCity runs in the callback given to continueToFanPassFlow. Otherwise
 * it runs at once in a coroutine.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.launch

/**
 * Continue handler for the select host city step.
 */
internal class OpenSelectHostCityStepContinueHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        // Read once at the click, so both paths pass the city selected then, or null when another
        // subscreen is showing.
        val hostCity = (viewModel.state.value.subScreen as? ECOSubScreen.SelectHostCityScreen)?.selectedCity

        if (viewModel.fanPassEnabled && IdpHelper.isUserLoggedIn()) {
            viewModel.continueToFanPassFlow {
                viewModel.viewModelScope.launch {
                    viewModel.handleContinueAfterSelectHostCity(hostCity)
                }
            }
        } else {
            // Proceed directly without fan pass checks
            viewModel.viewModelScope.launch {
                viewModel.handleContinueAfterSelectHostCity(hostCity)
            }
        }
    }
}
