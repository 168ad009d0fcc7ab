package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.api.models.EventCompanionCityModel

/**
 * Passes the cities given at construction to the single-city selection.
 */
internal class SingleCitySelectionHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val cities: List<EventCompanionCityModel>,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleSingleCitySelection(cities)
    }
}
