/*
 * Saves the chosen host city for one competition page, or clears it when city is null, and
 * refreshes the UI state to match. A click event is tracked first, but only when the city has a
 * name. The page matching pageId gets a rebuilt host-city section and every other page is kept as
 * is. The pages are emitted with a confirmation snackbar only when a city was given. The bottom
 * sheet state is then emitted with whatever the config holds for the page after the save.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import com.bradara.feature.eventcompanion.utils.ECStrings

internal class OnHostCitySaveButtonClicked(
    private val city: EventCompanionCity?,
    private val viewModel: EventCompanionSettingsViewModel,
    private val pageId: String,
) {

    suspend operator fun invoke() {
        city?.name?.let { cityName ->
            val event = tag(cityName)
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "spectator",
                    event,
                    "spectator",
                    extraMetadata = mapOf("spectator_interaction" to event),
                ),
            )
        }

        viewModel.ecSettingsConfig.setCity(city, pageId)

        val pages = (viewModel.pagesState.value as? UIState.Success)?.data
            ?: viewModel.getInitialData()
        val newPages = pages.pages.map { page ->
            if (page.competitionId == pageId) {
                page.copy(
                    hostCity = viewModel.buildHostyCitySection(
                        competitionId = pageId,
                        initialHostCityOption = city?.let { EcSettingsSingleCity.Option.YES },
                    ),
                )
            } else {
                page
            }
        }
        val snackbarData = city?.let {
            SnackbarData(
                message = ComposeStringBuilder(
                    viewModel.ecLanguageService.translate(pageId, ECStrings.EC_SETTINGS_HOST_CITY_SELECTED),
                ),
                duration = SnackbarDuration.MEDIUM,
            )
        }
        viewModel.pagesState.tryEmit(
            UIState.Success(
                AllEcSettingsPages.create(newPages, snackbarData),
            ),
        )

        viewModel.hostCityBottomSheetState.tryEmit(HostCityBottomSheetData(pageId, viewModel.ecSettingsConfig.getCity(pageId)))
    }

    /**
     * For a city named Rome this gives "Select host city - Rome", which is sent both as the event
     * name and as the spectator_interaction metadata value.
     */
    private fun tag(city: String) = "Select host city - %s".format(city)
}
