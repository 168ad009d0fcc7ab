package com.bradara.ucl.di

import android.app.Application
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.stats.hub.di.IStatsConfiguration

class StatsConfiguration(private val application: Application) : IStatsConfiguration {
    override suspend fun getActiveSeason(competitionId: String?): String {
        val activeSeason: SeasonDataModel? = SeasonProvider.getActiveSeason(application, competitionId)
        // When no active season is found, the literal "current" is returned instead of null.
        return activeSeason?.seasonYear ?: "current"
    }
}
