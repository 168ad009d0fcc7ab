package com.bradara.feature.match.api

import com.bradara.android.core.api.match.model.lineup.LineupResponse
import com.bradara.feature.match.api.model.LiveScore
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.event.TimelineEvent
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The match service. List filters are sent as one comma-separated value; a null argument is left
 * out of the URL. The error body type is Unit; only success responses carry data.
 */
interface IMatchApi {

    /**
     * MatchRemoteDataSource.fetchMatches passes its arguments by position, so this order must
     * follow its parameter list.
     */
    @GET("v1/matches")
    suspend fun getMatches(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("competitionIds") competitionIds: String?,
        @Query("page") page: Int?,
        @Query("matchdayId") matchdayIds: String?,
        @Query("language") language: String?,
        @Query("ids") ids: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("competitionId") competitionId: String?,
        @Query("roundId") roundId: String?,
        @Query("groupId") groupId: String?,
        @Query("teamIds") teamIds: String?,
        @Query("stadium") stadium: String?,
        @Query("status") status: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("matchIds") matchIds: String?,
        @Query("order") order: String?,
        @Query("roundMode") roundMode: String?,
        @Query("utcOffset") utcOffset: Double?
    ): NetworkResponse<List<Match>, Unit>

    @GET("v1/matches/{matchId}")
    suspend fun getMatch(
        @Path("matchId") matchId: String?,
        @Query("language") language: String?
    ): NetworkResponse<Match, Unit>

    @GET("v1/matches/{matchId}/lineups")
    suspend fun getLineups(@Path("matchId") matchId: String): NetworkResponse<LineupResponse, Unit>

    @GET("v1/matches/{matchId}/events")
    suspend fun getMatchEvents(
        @Path("matchId") matchId: String,
        @Query("filter") filter: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?
    ): NetworkResponse<List<TimelineEvent>, Unit>

    @GET("v1/livescore")
    suspend fun getLiveScores(@Query("matchIds") matchIds: String?): NetworkResponse<List<LiveScore>, Unit>
}
