/*
 * Wraps a view model and a city as a no-argument callback that posts that city to the city
 * selection event.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

internal class HandleNoResponseCityAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val city: EventCompanionCity,
) : () -> Unit {

    override fun invoke() {
        viewModel.citySelectionEvent.postValue(city)
    }
}
