/*
 * Posts a city on leaving the permission screen: the selected one, else the first active-service
 * city, else the first repository one, and null if there is none.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities

private suspend fun EventCompanionOnboardingViewModel.leaveNotificationPermissionScreen() {
    val selectedCity = state.value.selectedCity
        ?: activeCityService.getCities(competitionId).firstOrNull()
        ?: rsRepository.getEventCompanionCities(competitionId).firstOrNull()
    citySelectionEvent.postValue(selectedCity)
}
