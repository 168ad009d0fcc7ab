/*
 * Declares the predictor backend's HTTP calls for Retrofit to implement as suspend functions. The
 * caller waits in a coroutine and gets the decoded body directly, usually a Response envelope
 * around a list, a single Item or a call-specific payload. Reads use GET. League changes and
 * predictions use PUT, POST and DELETE, sending ids in the path and data as form fields or a JSON
 * body.
 */
package com.bradara.gaminghub.predictor.core.api

import com.bradara.gaminghub.predictor.core.api.API.Companion.v1
import com.bradara.gaminghub.predictor.core.api.response.Basic
import com.bradara.gaminghub.predictor.core.api.response.H2H
import com.bradara.gaminghub.predictor.core.api.response.Item
import com.bradara.gaminghub.predictor.core.api.response.Items
import com.bradara.gaminghub.predictor.core.api.response.Leaderboard
import com.bradara.gaminghub.predictor.core.api.response.LeagueUsers
import com.bradara.gaminghub.predictor.core.api.response.Leagues
import com.bradara.gaminghub.predictor.core.api.response.MatchDays
import com.bradara.gaminghub.predictor.core.api.response.MatchScores
import com.bradara.gaminghub.predictor.core.api.response.Matches
import com.bradara.gaminghub.predictor.core.api.response.Response
import com.bradara.gaminghub.predictor.core.api.response.ScoresData
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.Config
import com.bradara.gaminghub.predictor.core.model.FormGuide
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.PageGroup
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionDataRequestStruct
import com.bradara.gaminghub.predictor.core.model.Rules
import com.bradara.gaminghub.predictor.core.model.Sentinel
import com.bradara.gaminghub.predictor.core.model.Session
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the predictor backend. The {comp} and {season} segments of v1 are filled by
 * the client's interceptor; a null query value is left out of the request.
 */
interface ApiInterface {

    /**
     * Only this call returns the bare model; the others wrap their payload in Response.
     */
    @GET("static-assets/web_config/{comp}/config.json")
    suspend fun config(): Config

    /**
     * Every call here returns the body type directly, so Retrofit throws HttpException for a
     * non-2xx answer instead of returning it.
     */
    @GET("${v1}init")
    suspend fun init(): Response<Session>

    @GET("${v1}leagues")
    suspend fun leagues(): Response<Leagues>

    @GET("${v1}matchdays")
    suspend fun matchDays(): Response<MatchDays>

    @GET("${v1}matches/{matchId}/friends-predictions")
    suspend fun friendsPredictions(@Path("matchId") matchId: Int): Response<Items<League>>

    /**
     * The three leaderboard calls take the same match day and page. They differ only in path:
     * global, a custom id or a league id.
     */
    @GET("${v1}leaderboard/global")
    suspend fun leaderboardGlobal(
        @Query("matchday_id") matchDayId: String,
        @Query("page") page: Int?
    ): Response<Leaderboard>

    @GET("${v1}leaderboard/custom/{id}")
    suspend fun leaderboardCustom(
        @Path("id") id: Int,
        @Query("matchday_id") matchDayId: String,
        @Query("page") page: Int?
    ): Response<Leaderboard>

    @GET("${v1}leaderboard/league/{id}")
    suspend fun leaderboard(
        @Path("id") id: Int,
        @Query("matchday_id") matchDayId: String,
        @Query("page") page: Int?
    ): Response<Leaderboard>

    @GET("${v1}leagues/{leagueId}/users")
    suspend fun leagueUsers(@Path("leagueId") leagueId: Int): Response<LeagueUsers>

    @GET("${v1}matchdays/{matchDayId}/matches")
    suspend fun matches(@Path("matchDayId") matchDayId: Int): Response<Matches>

    @GET("${v1}matchdays/{matchDayId}/matches/sentinel")
    suspend fun matchesSentinel(@Path("matchDayId") matchDayId: Int): Response<Sentinel>

    /**
     * The hash is sent as the m_hash query value. The answer has the same Matches shape as the
     * full matches call.
     */
    @GET("${v1}matchdays/{matchDayId}/matches/sync")
    suspend fun matchesSync(
        @Path("matchDayId") matchDayId: Int,
        @Query("m_hash") mHash: String
    ): Response<Matches>

    @GET("${v1}h2h/{userId}")
    suspend fun h2h(@Path("userId") userId: Int): Response<H2H>

    /**
     * Both ids go into the path, match day first, then the user.
     */
    @GET("${v1}matchdays/{matchDayId}/h2h/{userId}/matches")
    suspend fun h2hMatches(
        @Path("matchDayId") matchDayId: Int,
        @Path("userId") userId: Int
    ): Response<Items<Match>>

    @GET("${v1}predictions/{predictionId}/scores")
    suspend fun matchScores(@Path("predictionId") predictionId: Int): Response<MatchScores>

    @GET("${v1}rules")
    suspend fun rules(): Response<Rules>

    /**
     * The type string fills one path segment, and Retrofit URL-encodes it because the path isn't
     * marked as encoded.
     */
    @GET("${v1}pages/{type}")
    suspend fun page(@Path("type") type: String): Response<Items<PageGroup>>

    @GET("${v1}matches/{matchId}/form-guide")
    suspend fun formGuide(@Path("matchId") matchId: Int): Response<Item<FormGuide>>

    @GET("${v1}matches/{matchId}/players")
    suspend fun players(@Path("matchId") matchId: Int): Response<Items<Player>>

    /**
     * Scores are paged like the leaderboards, through the optional page query.
     */
    @GET("${v1}scores")
    suspend fun scores(@Query("page") page: Int?): Response<ScoresData>

    /**
     * Sends no body: the league and the league user are named only in the path.
     */
    @PUT("${v1}leagues/{leagueId}/users/{leagueUserId}")
    suspend fun leagueManage(
        @Path("leagueId") leagueId: Int,
        @Path("leagueUserId") leagueUserId: Int
    ): Response<Item<LeaderboardItem>>

    /**
     * FormUrlEncoded sends each Field as a name=value pair in a form body. Here the name parameter
     * becomes the "name" field.
     */
    @FormUrlEncoded
    @POST("${v1}leagues")
    suspend fun leagueCreate(@Field("name") name: String): Response<Item<League>>

    @FormUrlEncoded
    @PUT("${v1}leagues/{leagueId}")
    suspend fun leagueEdit(
        @Path("leagueId") leagueId: Int,
        @Field("name") name: String
    ): Response<Item<League>>

    /**
     * The invite code travels in the form body here, while leagueByCode puts it in the path.
     */
    @FormUrlEncoded
    @POST("${v1}leagues/join")
    suspend fun leagueJoin(@Field("code") code: String): Response<Item<League>>

    @POST("${v1}leagues/{leagueId}/achievement")
    suspend fun leagueAchievement(@Path("leagueId") leagueId: Int): Response<Basic>

    /**
     * Leaving uses DELETE on the leave path with no body and returns the plain Basic payload.
     */
    @DELETE("${v1}leagues/{leagueId}/leave")
    suspend fun leagueLeave(@Path("leagueId") leagueId: Int): Response<Basic>

    @GET("${v1}leagues/code/{code}")
    suspend fun leagueByCode(@Path("code") code: String): Response<Item<League>>

    /**
     * The request struct becomes the body through the converter Retrofit is built with. The match
     * id goes in the path.
     */
    @POST("${v1}matches/{matchId}/predict")
    suspend fun predict(
        @Path("matchId") matchId: Int,
        @Body data: PredictionDataRequestStruct
    ): Response<Item<Prediction>>

    /**
     * Unlike predict, this sends no body; only the match id in the path selects the match.
     */
    @POST("${v1}matches/{matchId}/joker")
    suspend fun joker(@Path("matchId") matchId: Int): Response<Item<Prediction>>

    /**
     * The card payload comes wrapped directly in Response, not in Item.
     */
    @GET("${v1}card")
    suspend fun card(@Query("user_id") userId: Int?): Response<Card>
}
