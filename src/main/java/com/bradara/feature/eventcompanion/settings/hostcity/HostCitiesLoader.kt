/*
 * Builds the host city screen state for one competition and publishes it on the view model's state
 * flow. It resolves the competition id, then uses that same id to load the cities, pick the theme
 * and translate three strings. It then writes a single EcSettingsHostCityUiModelState. The state's
 * selection callback launches HostCitySelectionToggle in viewModelScope, so later taps change this
 * state in place.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.eventcompanion.settings.loadHostCities
import com.bradara.feature.eventcompanion.utils.ECStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HostCitiesLoader(
    private val competitionId: String?,
    private val viewModel: EcSettingsSelectHostCityViewModel,
    private val city: EventCompanionCity?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Falls back to the current competition when none is given
        val resolvedCompetitionId: String = competitionId ?: this.viewModel.competitionSwitcher.getCompetition().competitionId
        // Returns an empty list when remote settings have no event-companion content for this id.
        val cities: List<EventCompanionCity> = this.viewModel.rsRepository.loadHostCities(resolvedCompetitionId)
        val theme: Theme = this.viewModel.themeProvider.themeForCompetition(resolvedCompetitionId, null, null)
        val expandedTitle: String = this.viewModel.ecLanguageService.translate(resolvedCompetitionId, ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE)
        val collapsedTitle: String = this.viewModel.ecLanguageService.translate(resolvedCompetitionId, ECStrings.ONBOARDING_HOST_CITY_COLLAPSED_TITLE)
        val saveButtonText: String = this.viewModel.ecLanguageService.translate(resolvedCompetitionId, ECStrings.SAVE_BUTTON)
        // Overwrites any earlier state, including a selection toggled since, and resets the choice
        // to the city passed in.
        this.viewModel.mutableUiState.value = EcSettingsHostCityUiModelState(
            theme = theme,
            expandedTitle = expandedTitle,
            collapsedTitle = collapsedTitle,
            cities = cities,
            onCitySelected = { selected: EventCompanionCity ->
                this.viewModel.viewModelScope.launch(block = HostCitySelectionToggle(viewModel = this.viewModel, city = selected))
            },
            selectedCity = city,
            onSaveClicked = {},
            saveButtonText = saveButtonText,
        )
    }
}
