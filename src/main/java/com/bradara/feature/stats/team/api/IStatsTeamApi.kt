package com.bradara.feature.stats.team.api

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.team.api.models.TeamRanking
import com.bradara.feature.stats.team.api.models.TeamStatistic
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The competition statistics service for teams. List filters are sent comma-separated; the error
 * body type is Unit, so only success responses carry data.
 */
interface IStatsTeamApi {

    /**
     * The statistics of the given teams (comma-separated ids) in a competition.
     */
    @GET("v1/competition-statistics/teams")
    suspend fun loadTeamStats(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") fields: String?,
        @Query("ageGroup") ageGroup: String?,
        @Query("seasonYear") season: String,
        @Query("seasonIds") seasonIds: String,
        @Query("teamIds") teamIds: String
    ): NetworkResponse<List<TeamStatistic>, Unit>

    /**
     * One page of the team ranking of a competition (StatsTeamRepository passes the page size
     * as page and the offset as max), sorted by the statistics in countryCodes.
     */
    @GET("v1/competition-statistics/teams")
    suspend fun getTeamRanking(
        @Query("competitionId") teamIds: String,
        @Query("limit") page: Int,
        @Query("offset") max: Int,
        @Query("optionalFields") optionalFields: List<String>,
        @Query("order") language: String,
        @Query("phase") phase: CompetitionPhaseModel,
        @Query("seasonYear") seasonId: String,
        @Query("stats") countryCodes: String?
    ): NetworkResponse<List<TeamStatistic>, Unit>

    /**
     * The leading teams of a competition, one ranking per statistic in stats.
     */
    @GET("v1/competition-statistics/teams/leaders")
    suspend fun getTeamRankingLeader(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("optionalFields") optionalField: String,
        @Query("phase") competitionPhase: String,
        @Query("seasonYear") season: String,
        @Query("stats") stats: Set<String>
    ): NetworkResponse<List<TeamRanking>, Unit>
}
