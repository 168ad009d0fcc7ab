/*
 * Records the city picked on the host city screen by emitting a new state that holds a copy of
 * that screen with the selection.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

internal suspend fun EventCompanionOnboardingViewModel.onHostCitySelected(city: EventCompanionCity) {
    // Returns without emitting if the current sub-screen is not the host city picker.
    val state = this.state.value.subScreen as? ECOSubScreen.SelectHostCityScreen ?: return

    val updatedScreen = state.copy(selectedCity = city)
    // A new model is constructed, so every field other than the sub-screen and the selected city
    // takes its constructor default.
    this.state.emit(
        EventCompanionOnboardingScreenStateModel(
            subScreen = updatedScreen,
            selectedCity = updatedScreen.selectedCity
        )
    )
}
