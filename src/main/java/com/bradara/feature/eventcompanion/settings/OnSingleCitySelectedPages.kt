/*
 * Rebuilds the host-city section of one competition page for the chosen single-city option and
 * emits the updated pages without changing the stored city. The current success state is used when
 * present, otherwise getInitialData supplies the pages.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECStrings

internal class OnSingleCitySelectedPages(
    private val viewModel: EventCompanionSettingsViewModel,
    private val pageId: String,
    private val option: EcSettingsSingleCity.Option,
) {

    suspend operator fun invoke() {
        val pages = (viewModel.pagesState.value as? UIState.Success)?.data
            ?: viewModel.getInitialData()
        // If no page has this competitionId, pageState is null and the map below keeps every page
        // unchanged.
        val pageState = pages.pages.find { page -> page.competitionId == pageId }
            ?.copy(hostCity = viewModel.buildHostyCitySection(pageId, option))
        val newPages = AllEcSettingsPages.create(
            pages.pages.map { page ->
                if (page.competitionId == pageId && pageState != null) pageState else page
            },
            snackBarData = if (option == EcSettingsSingleCity.Option.YES) {
                SnackbarData(
                    message = ComposeStringBuilder(
                        viewModel.ecLanguageService.translate(pageId, ECStrings.EC_SETTINGS_HOST_CITY_SELECTED),
                    ),
                    duration = SnackbarDuration.MEDIUM,
                )
            } else {
                null
            },
        )
        viewModel.pagesState.tryEmit(UIState.Success(newPages))
    }
}
