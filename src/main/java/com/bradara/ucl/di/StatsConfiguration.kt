/*
 * Supplies the statistics hub with settings for each competition: the active season year comes
 * from the season provider and the statistics list from remote settings content.
 */
package com.bradara.ucl.di

import android.app.Application
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.hub.di.IStatsConfiguration

class StatsConfiguration(private val application: Application, private val rsRepository: RSRepository) : IStatsConfiguration {
    /**
     * Returns the active season's year, or the literal "current" when no active season is found or
     * it has no year, so callers always get a non-null value.
     */
    suspend fun getActiveSeason(competitionId: String): String {
        val activeSeason: SeasonDataModel? = SeasonProvider.getActiveSeason(application, competitionId)
        return activeSeason?.seasonYear ?: "current"
    }

    /**
     * The statistics the remote settings list for the competition's statistics content.
     */
    override suspend fun fetchConfiguration(competitionId: String): RSStatsHubConfig? =
        rsRepository.getContentByType(CoreContent.Type.STATISTICS, competitionId)?.statsToDisplay
}
