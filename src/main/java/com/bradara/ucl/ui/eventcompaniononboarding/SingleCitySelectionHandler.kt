/*
 * Callback that holds a fixed city list and passes it to the view model's
 * handleSingleCitySelection each time it runs.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

internal class SingleCitySelectionHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val cities: List<EventCompanionCity>,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleSingleCitySelection(cities)
    }
}
