/*
 * Clears the stored host city for one competition page, then rebuilds that page's host-city
 * section with no preselected option and emits both the updated pages and the host-city bottom
 * sheet state. The pages come from the current success state or, if there is none, from
 * getInitialData.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData

internal class OnDeleteButtonClicked(
    private val viewModel: EventCompanionSettingsViewModel,
    private val pageId: String,
) {

    /**
     * setCity runs first and the also block runs after it, so the getCity call at the end reads
     * the config after the city was cleared.
     */
    suspend operator fun invoke() = viewModel.ecSettingsConfig.setCity(null, pageId).also {
        val pages = (viewModel.pagesState.value as? UIState.Success)?.data
            ?: viewModel.getInitialData()
        val pageState = pages.pages.find { page -> page.competitionId == pageId }
            ?.copy(hostCity = viewModel.buildHostyCitySection(pageId, null))
        // The null second argument builds the pages without a snackbar.
        val newPages = AllEcSettingsPages.create(
            pages.pages.map { page ->
                if (page.competitionId == pageId && pageState != null) pageState else page
            },
            null,
        )
        viewModel.pagesState.tryEmit(UIState.Success(newPages))
        viewModel.hostCityBottomSheetState.tryEmit(HostCityBottomSheetData(pageId, viewModel.ecSettingsConfig.getCity(pageId)))
    }
}
