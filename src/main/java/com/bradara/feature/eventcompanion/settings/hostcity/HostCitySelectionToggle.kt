/*
 * Toggles the chosen city in the host city state: a different city becomes selected, and the same
 * city clears the selection.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import kotlinx.coroutines.CoroutineScope

internal class HostCitySelectionToggle(
    private val viewModel: EcSettingsSelectHostCityViewModel,
    private val city: EventCompanionCity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing until the loader has published a host city state, for example while the
        // state is still EmptyState.
        val currentState: EcSettingsHostCityUiModelState = this.viewModel.mutableUiState.value as? EcSettingsHostCityUiModelState ?: return
        val newCity: EventCompanionCity?
        // Selecting the already selected city clears the selection
        newCity = if (currentState.selectedCity?.id == city?.id) null else city
        this.viewModel.mutableUiState.value = currentState.copy(selectedCity = newCity)
    }
}
