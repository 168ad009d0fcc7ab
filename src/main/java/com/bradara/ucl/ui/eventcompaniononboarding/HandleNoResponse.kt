package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse

/**
 * Reports the single-city negative response as active, tagged with the competition's export
 * source.
 */
internal suspend fun EventCompanionOnboardingViewModel.handleNoResponse() {
    val competitionStructureEntity = competitionStructureRepository.getCompetitionStructure(competitionId)
    ecSettingsRepository.sendSingleCityNegativeResponse(
        SingleCityNegativeResponse(
            competitionId = competitionId,
            active = true,
            exportSource = competitionStructureEntity.exportSource,
        )
    )
}
