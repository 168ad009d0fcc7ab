/*
 * Records the user's answer to the single-city question for one competition page. YES loads the
 * page's host cities and stores the first one, NO clears the stored city. Each branch then saves a
 * negative-response record that carries the competition season. No UI state is emitted here.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.eventcompanion.api.settings.SingleCityNegativeResponse
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

internal class OnSingleCitySelected(
    private val viewModel: EventCompanionSettingsViewModel,
    private val pageId: String,
    private val option: EcSettingsSingleCity.Option,
) {

    suspend operator fun invoke() {
        // Fetched up front because both branches send its season.
        val compStructure = viewModel.compStructureRepository.getCompetitionStructure(pageId)
        val ecSettingsRepository = viewModel.ecSettingsRepository

        when (option) {
            EcSettingsSingleCity.Option.YES -> {
                // first() throws when no host city comes back, so in that case no city is stored
                // and no response is saved.
                val city = viewModel.rsRepository.loadHostCities(pageId).first()
                viewModel.ecSettingsConfig.setCity(city, pageId)
                // YES saves the city and reports negativeResponse = false. NO below clears it and
                // reports true.
                ecSettingsRepository.saveSingleCityNegativeResponse(
                    SingleCityNegativeResponse(
                        competitionId = pageId,
                        negativeResponse = false,
                        seasonYear = compStructure.season,
                    ),
                )
            }

            EcSettingsSingleCity.Option.NO -> {
                viewModel.ecSettingsConfig.setCity(null, pageId)
                ecSettingsRepository.saveSingleCityNegativeResponse(
                    SingleCityNegativeResponse(
                        competitionId = pageId,
                        negativeResponse = true,
                        seasonYear = compStructure.season,
                    ),
                )
            }
        }
    }
}
