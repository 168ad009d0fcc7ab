/*
 * Host-city selection callback. A null city is ignored, and any other city is handed to the view
 * model's onHostCitySelected in a coroutine on its scope.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import kotlinx.coroutines.launch

internal class OpenSelectHostCityHandler(
    private val viewModel: EventCompanionOnboardingViewModel,
) : (EventCompanionCity?) -> Unit {
    override fun invoke(city: EventCompanionCity?) {
        if (city == null) return
        viewModel.viewModelScope.launch {
            viewModel.onHostCitySelected(city)
        }
    }
}
