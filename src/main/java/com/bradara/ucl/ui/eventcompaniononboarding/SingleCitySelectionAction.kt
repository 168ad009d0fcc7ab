/*
 * Callback object that posts its fixed city to the view model's city selection event when invoked,
 * usable only inside this file.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

private class SingleCitySelectionAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val city: EventCompanionCity,
) : () -> Unit {

    override fun invoke() {
        viewModel.citySelectionEvent.postValue(city)
    }

}
