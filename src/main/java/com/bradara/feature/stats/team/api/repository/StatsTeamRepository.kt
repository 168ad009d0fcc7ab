/*
 * Loads team statistics and ranking leaders through the statsTeamApi of the remote data source.
 * List arguments are joined into comma-separated strings, and enum arguments are sent by name.
 * Each method keeps the response body only for a NetworkResponse.Success. Any other response, or
 * any thrown Exception, yields an empty list, so callers see a failure the same way as having no
 * data.
 */
package com.bradara.feature.stats.team.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.team.api.models.TeamRanking
import com.bradara.feature.stats.team.api.models.TeamStatistic
import com.bradara.feature.stats.team.api.source.StatsTeamRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsTeamRepository @Inject constructor(
    private val remoteDataSource: StatsTeamRemoteDataSource
) {
    companion object {}

    suspend fun loadStatsTeamRanking(
        teamIds: List<String>,
        optionalFields: List<String>,
        seasonId: String,
        countryCodes: List<String>,
        phase: CompetitionPhaseModel,
        language: String,
        page: Int,
        max: Int,
    ): List<TeamStatistic> {
        var result: List<TeamStatistic> = emptyList()
        try {
            // The API takes page and max before optionalFields, which is not the order of this
            // method's parameters. teamIds falls back to an empty string through orEmpty, while
            // the countryCodes string is passed as returned.
            val response = remoteDataSource.statsTeamApi.getTeamRanking(
                teamIds.toCommaSeparatedCopy().orEmpty(),
                page,
                max,
                optionalFields,
                language,
                phase,
                seasonId,
                countryCodes.toCommaSeparatedCopy(),
            )
            // Error responses of every kind leave result as the empty list.
            if (response is NetworkResponse.Success) {
                result = response.body
            }
        } catch (e: Exception) {
            // Any failure falls back to an empty list
        }
        return result
    }

    suspend fun loadStatsTeamRankingLeader(
        competitionId: String,
        limit: Int,
        optionalField: StatsRequestOptionalField,
        competitionPhase: CompetitionPhaseModel,
        season: String,
        statsKeys: Set<String>,
    ): List<TeamRanking> {
        var result: List<TeamRanking> = emptyList()
        try {
            // optionalField and competitionPhase are sent as their enum names, while statsKeys is
            // passed as the set itself.
            val response = remoteDataSource.statsTeamApi.getTeamRankingLeader(
                competitionId,
                limit,
                optionalField.name,
                competitionPhase.name,
                season,
                statsKeys,
            )
            if (response is NetworkResponse.Success) {
                result = response.body
            }
        } catch (e: Exception) {
            // Any failure falls back to an empty list
        }
        return result
    }
}
