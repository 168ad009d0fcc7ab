/*
 * Declares the match service endpoints as Retrofit GET calls that return RxJava Singles: match
 * lists and single matches, lineups, paged match events, live scores, and a match calendar.
 * MatchApiFactory builds the implementation against the Base.MATCH base URL. Path parameters fill
 * the {matchId} placeholders, and each @Query argument becomes one query parameter.
 */
package com.bradara.android.core.api.match

import com.bradara.android.core.api.match.model.LiveScore
import com.bradara.android.core.api.match.model.Match
import com.bradara.android.core.api.match.model.MatchCalendar
import com.bradara.android.core.api.match.model.lineup.LineupResponse
import com.bradara.feature.match.api.model.event.EventResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The match service. List filters are sent as one comma-separated value; a null argument is left
 * out of the URL.
 */
interface MatchApi {

    /**
     * All 22 filters are nullable, so a caller passes null for every filter it doesn't use. offset
     * and limit page the result. opponentCode is the only Double and is sent in its Double text
     * form, e.g. 3.0 for 3.
     */
    @GET("v1/matches")
    fun getMatches(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("competitionIds") competitionIds: String?,
        @Query("matchdayId") matchdayId: String?,
        @Query("roundId") roundId: String?,
        @Query("leg") leg: String?,
        @Query("phases") phases: String?,
        @Query("order") order: String?,
        @Query("groupId") groupId: String?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("status") status: String?,
        @Query("roundType") roundType: String?,
        @Query("roundMode") roundMode: String?,
        @Query("matchGroup") matchGroup: String?,
        @Query("matchIds") matchIds: String?,
        @Query("groupType") groupType: String?,
        @Query("opta") opta: String?,
        @Query("opponentCode") opponentCode: Double?,
        @Query("teamIds") teamIds: String?,
        @Query("round") round: String?
    ): Single<List<Match>>

    /**
     * optionalFields may be null, which leaves the parameter out and requests the match without
     * extra fields.
     */
    @GET("v1/matches/{matchId}")
    fun getMatch(
        @Path("matchId") matchId: String,
        @Query("optionalFields") optionalFields: String?
    ): Single<Match>

    @GET("v1/matches/{matchId}/lineups")
    fun getLineup(@Path("matchId") matchId: String): Single<LineupResponse>

    /**
     * filter, limit and offset are non-null and always sent. Only timeZone may be left out.
     */
    @GET("v1/matches/{matchId}/events")
    fun getMatchEvents(
        @Path("matchId") matchId: String,
        @Query("filter") filter: String,
        @Query("timeZone") timeZone: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<List<EventResponse>>

    /**
     * competitionIds is required here, unlike in getMatches.
     */
    @GET("v1/livescore")
    fun getLivescores(@Query("competitionIds") competitionIds: String): Single<List<LiveScore>>

    /**
     * All four parameters are required. utcOffset is a Double, so an offset of 2 is sent as 2.0
     * and one of 5.5 as 5.5.
     */
    @GET("v1/match-calendar")
    fun getMatchCalendar(
        @Query("competitionIds") competitionIds: String,
        @Query("utcOffset") utcOffset: Double,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Single<MatchCalendar>
}
