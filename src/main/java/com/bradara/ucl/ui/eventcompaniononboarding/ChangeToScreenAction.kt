/*
 * Switches the onboarding flow to a fixed sub-screen by emitting a copy of the view model's
 * current state.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

internal class ChangeToScreenAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val screen: ECOSubScreen,
) {
    suspend fun run() {
        // Only subScreen changes, and every other field comes from this snapshot.
        val currentState = viewModel.state.value
        viewModel.state.emit(
            currentState.copy(
                subScreen = screen
            )
        )
    }
}
