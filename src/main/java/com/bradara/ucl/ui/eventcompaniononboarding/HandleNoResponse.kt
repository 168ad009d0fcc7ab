/*
 * Reads the competition structure first, so the saved negative response carries its season, then
 * passes the record to the settings repository.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

/**
 * Saves the single-city negative response as given, with the competition's season.
 */
internal suspend fun EventCompanionOnboardingViewModel.handleNoResponse() {
    // If this lookup throws, the save below never runs.
    val competitionStructureEntity = competitionStructureRepository.getCompetitionStructure(competitionId)
    ecSettingsRepository.saveSingleCityNegativeResponse(
        SingleCityNegativeResponse(
            competitionId = competitionId,
            negativeResponse = true,
            seasonYear = competitionStructureEntity.season,
        )
    )
}
