/*
 * Acts on the yes/no answer from the going-to sub-screen and picks the next onboarding step. run
 * reads the answer from the view model's current state and does nothing when no option is chosen.
 * A NO answer clears the active city, marks onboarding as not done, and then either opens the
 * notification permission screen or posts the first city. A YES answer loads the competition's
 * cities from the repository. It then either opens host-city selection or finishes single-city
 * handling, possibly going through the fan pass flow first.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.getNotificationPermissionTranslations
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.launch

internal class ContinueFromGoingToSubscreenAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val cities: List<EventCompanionCity>
) {
    fun run() {
        val currentScreen = viewModel.state.value.subScreen
        // The safe cast yields null for any other sub-screen type, and null falls into the empty
        // else branch.
        val answer = (currentScreen as? ECOSubScreen.GoingToScreen)?.selectedOption
        val langService = viewModel.languageService
        val prefs = viewModel.preferences
        val competitionId = viewModel.competitionId
        when (answer) {
            EcSettingsSingleCity.Option.NO -> {
                // With exactly one city, handleNoResponse is launched in viewModelScope without
                // waiting for it. The steps below still run at once, so for a single-city list
                // both of them happen.
                if (cities.size == 1) {
                    viewModel.viewModelScope.launch {
                        viewModel.handleNoResponse()
                    }
                }
                viewModel.activeCityService.updateActiveCity(null, competitionId)
                prefs.setOnboardingDone(
                    isOnboardingDone = false,
                    competitionId = competitionId
                )
                // The constructor list must not be empty here, because first() throws
                // NoSuchElementException on an empty list.
                val city = cities.first()
                // Without notification permission, the permission screen gets HandleNoResponseCityAction
                // with the city; otherwise the city is posted directly.
                if (viewModel.context.hasNotificationPermission().not()) {
                    val onSelected = HandleNoResponseCityAction(viewModel, city)
                    viewModel.changeToScreen(
                        ECOSubScreen.NotificationPermissionScreen(
                            onContinueWithTickets = onSelected,
                            translations = langService.getNotificationPermissionTranslations(competitionId)
                        )
                    )
                } else {
                    viewModel.citySelectionEvent.postValue(city)
                }
            }

            EcSettingsSingleCity.Option.YES -> {
                // This local shadows the constructor's cities, so the YES branch uses only the
                // repository's list for the competition.
                val cities = viewModel.rsRepository.getEventCompanionCities(competitionId)
                // Two or more cities open the host-city picker, while zero or one city goes
                // straight to handleSingleCitySelection.
                if (cities.size > 1) {
                    viewModel.changeToScreen(
                        ECOSubScreen.SelectHostCityScreen(
                            expandedTitle = langService.translate(
                                competitionId,
                                ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE
                            ),
                            collapsedTitle = langService.translate(
                                competitionId,
                                ECStrings.ONBOARDING_HOST_CITY_COLLAPSED_TITLE
                            ),
                            description = langService.translate(
                                competitionId,
                                ECStrings.ONBOARDING_HOST_CITY_DESCRIPTION
                            ),
                            cities = cities,
                            faqClicked = OpenFaqsAction(viewModel),
                            initialSelectedCity = prefs.getActiveCity(competitionId),
                            onSuccess = OpenSelectHostCityHandler(viewModel),
                            confirmLabel = langService.translate(
                                competitionId,
                                ECStrings.CONTINUE_BUTTON
                            )
                        )
                    )
                } else {
                    // When fan pass is enabled and the user is logged in, single-city handling is
                    // deferred into the callback given to continueToFanPassFlow.
                    if (viewModel.fanPassEnabled && IdpHelper.isUserLoggedIn()) {
                        viewModel.continueToFanPassFlow { viewModel.handleSingleCitySelection(cities) }
                    } else {
                        viewModel.handleSingleCitySelection(cities)
                    }
                }
            }

            else -> {}
        }
    }
}
