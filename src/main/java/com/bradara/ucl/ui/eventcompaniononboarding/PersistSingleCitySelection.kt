package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

/**
 * Saves the same response as handleNoResponse, but with negativeResponse set to false.
 */
private suspend inline fun EventCompanionOnboardingViewModel.persistSingleCitySelection(city: EventCompanionCity) {
    val competitionStructureEntity = competitionStructureRepository.getCompetitionStructure(competitionId)
    ecSettingsRepository.saveSingleCityNegativeResponse(
        SingleCityNegativeResponse(
            competitionId = competitionId,
            negativeResponse = false,
            seasonYear = competitionStructureEntity.season,
        )
    )
    // Runs only after the response is saved; if saving throws, this is skipped.
    SpectatorAnalyticsHelper.selectHostCity(
        cityENGName = city.name,
    )
}
