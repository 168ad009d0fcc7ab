/*
 * Resolves season data for a competition from three sources: a cached competition structure for
 * the season id, a coroutine API returning NetworkResponse for the active season, and an Rx Single
 * API for the full season list. Until the repository field is assigned, getSeasonId returns the
 * "current" fallback.
 */
package com.bradara.android.core.helper.contentprovider.season

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.component.data.season.SeasonDataModel
import com.bradara.android.core.component.data.season.SeasonDataModelImpl
import com.bradara.android.core.api.competition.model.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.ISeasonProvider
import io.reactivex.Single

object SeasonProvider : ISeasonProvider {

    var competitionStructureRepository: CompetitionStructureRepository? = null

    /**
     * Falls back to "current" when the repository, the structure or its season is missing.
     */
    override fun getSeasonId(competitionId: String): String =
        run { competitionStructureRepository }
            ?.getCompetitionStructure(competitionId)?.season
            ?: "current"

    suspend fun getActiveSeason(context: Context, competitionId: String): SeasonDataModel? =
        CompetitionCoroutineApiFactory.getCoroutineApi(context).getSeasons(competitionId).let {
            // Any response that is not a Success yields null. Otherwise seasons are filtered to
            // ACTIVE before conversion, so an ACTIVE season that fails to convert is skipped and
            // the next one is tried, giving null if none remains.
            it as? NetworkResponse.Success<List<Season>>
        }?.body?.filter { it.status == Season.Status.ACTIVE }
            ?.mapNotNull { SeasonDataModelImpl.fromSeason(it) }
            ?.firstOrNull()

    /**
     * All seasons of the competition that convert to a data model, in the order the API gives them.
     */
    fun loadSeasonsList(context: Context, competitionId: String): Single<List<SeasonDataModel>> =
        CompetitionApiFactory.with(context).getSeasons(competitionId)
            .map { seasons -> seasons.mapNotNull { SeasonDataModelImpl.fromSeason(it) } }
}
