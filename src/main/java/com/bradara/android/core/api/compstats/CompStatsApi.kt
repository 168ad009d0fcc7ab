package com.bradara.android.core.api.compstats

import com.bradara.android.core.api.compstats.model.CompetitionStatistic
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The competition statistics service: statistics of teams, players and whole competitions. Lists
 * and sets are sent as repeated parameters; a null argument is left out of the URL.
 */
interface CompStatsApi {

    /** Teams ranked by the given statistics, one page. */
    @GET("v1/competition-statistics/teams")
    fun getTeamStatistics(
        @Query("competitionId") competitionIds: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("optionalFields") optionalFields: String,
        @Query("order") order: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>
    ): Single<List<TeamStatistic>>

    /** The statistics of the given teams in one competition. */
    @GET("v1/competition-statistics/teams")
    fun getTeamStatistics(
        @Query("competitionId") competitionId: String?,
        @Query("competitionType") competitionType: String?,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
        @Query("teamIds") teamIds: Set<String>
    ): Single<List<TeamStatistic>>

    /** Players ranked by the given statistics, one page. */
    @GET("v1/competition-statistics/players")
    fun getPlayerStatistics(
        @Query("competitionId") competitionIds: Array<String>,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("optionalFields") optionalFields: String,
        @Query("order") order: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
        @Query("teamId") teamId: String?
    ): Single<List<PlayerStatistic>>

    /** The statistics of the given players in one competition. */
    @GET("v1/competition-statistics/players")
    fun getPlayerStatistics(
        @Query("competitionId") competitionId: String,
        @Query("competitionType") competitionType: String?,
        @Query("phase") phase: String?,
        @Query("playerIds") playerIds: Set<String>,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>
    ): Single<List<PlayerStatistic>>

    /** Players ranked by one statistic, optionally counted over the given matches only. */
    @GET("v1/competition-statistics/players")
    fun getPlayerRanking(
        @Query("competitionId") competitionIds: Array<String>?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("matchIds") matchIds: String?,
        @Query("order") order: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("stats") stats: Set<String>,
        @Query("collationId") collationId: String?
    ): Single<List<PlayerStatistic>>

    /** The statistics of a whole competition season. */
    @GET("v1/competition-statistics")
    fun getCompetitionStatistics(
        @Query("competitionId") competitionId: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("stats") stats: List<String>
    ): Single<List<CompetitionStatistic>>

    /** The statistics of two teams in their matches against each other, over the competitions given. */
    @GET("v1/competition-statistics/teams/head-to-head")
    fun getHeadToHead(
        @Query("competitionIds") competitionIds: String,
        @Query("homeTeamId") homeTeamId: String,
        @Query("awayTeamId") awayTeamId: String
    ): Single<List<TeamStatistic>>
}
