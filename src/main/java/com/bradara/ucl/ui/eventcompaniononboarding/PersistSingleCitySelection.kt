package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

/**
 * Sends the same request as handleNoResponse, but with active set to false.
 */
private suspend inline fun EventCompanionOnboardingViewModel.persistSingleCitySelection(city: EventCompanionCity) {
    val competitionStructureEntity = competitionStructureRepository.getCompetitionStructure(competitionId)
    ecSettingsRepository.sendSingleCityNegativeResponse(
        SingleCityNegativeResponse(
            competitionId = competitionId,
            active = false,
            exportSource = competitionStructureEntity.exportSource,
        )
    )
    // Runs only after the settings request returns; if that request throws, this is skipped.
    spectatorAnalyticsHelper.selectHostCity(
        cityName = city.name,
    )
}
