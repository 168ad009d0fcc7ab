/*
 * Stores the chosen host city in view-model state, and when one is chosen, also saves it, logs it
 * to analytics and makes it active. It then either shows the notification permission screen, whose
 * continue action posts the city, or posts it at once, and marks onboarding done.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.getNotificationPermissionTranslations

internal suspend fun EventCompanionOnboardingViewModel.handleContinueAfterSelectHostCity(
    selectedCity: EventCompanionCity?,
) {
    state.emit(
        value = state.value.copy(selectedCity = selectedCity)
    )

    // A null city still updates state, gets posted and marks onboarding done.
    selectedCity?.let { city ->
        Preferences.saveActiveCity(preferences, city, competitionId)

        SpectatorAnalyticsHelper.selectHostCity(
            cityENGName = city.engName,
        )

        activeCityService.updateActiveCity(city, competitionId)
    }

    if (!context.areNotificationsEnabled()) {
        changeToScreen(
            screen = ECOSubScreen.NotificationPermissionScreen(
                onContinueWithTickets = { citySelectionEvent.postValue(selectedCity) },
                translations = languageService.getNotificationPermissionTranslations(competitionId)
            )
        )
    } else {
        citySelectionEvent.postValue(selectedCity)
    }
    // Runs in both branches, before the user answers any permission screen.
    Preferences.setOnboardingDone(
        preferences = preferences,
        done = true,
        competitionId = competitionId,
    )
}
