/*
 * Option-click callback for the going-to subscreen. It rebuilds the current GoingToScreen with the
 * clicked option as selectedOption and emits it as the new state, keeping the title, subtitle,
 * options, button text and both callbacks.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import kotlinx.coroutines.launch

internal class OpenGoingToSubscreenOptionHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
) : (EcSettingsSingleCity.Option) -> Unit {
    override fun invoke(option: EcSettingsSingleCity.Option) {
        viewModel.viewModelScope.launch {
            val current = viewModel.state.value
            // If the current subscreen is not a GoingToScreen, the coroutine ends without emitting
            // any state.
            val currentGoingToSubScreen = current.subScreen as? ECOSubScreen.GoingToScreen ?: return@launch

            // Only selectedOption differs from the old screen. Reusing its callbacks keeps further
            // clicks and Continue working on the rebuilt screen.
            viewModel.state.emit(
                current.copy(
                    subScreen = ECOSubScreen.GoingToScreen(
                        title = currentGoingToSubScreen.title,
                        subtitle = currentGoingToSubScreen.subtitle,
                        options = currentGoingToSubScreen.options,
                        selectedOption = option,
                        continueButtonText = currentGoingToSubScreen.continueButtonText,
                        onContinueClicked = currentGoingToSubScreen.onContinueClicked,
                        onOptionSelected = currentGoingToSubScreen.onOptionSelected,
                    ),
                ),
            )
        }
    }
}
