package com.bradara.hospitality.predictor.core.api

import com.bradara.hospitality.predictor.core.api.response.MatchItem
import com.bradara.hospitality.predictor.core.api.response.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the hospitality predictor. Every call answers the match with the user's
 * prediction; the second score pair of a prediction is the half-time score.
 */
interface ApiInterface {

    /**
     * Without a user (null refId) the match comes without a prediction.
     */
    @GET("matches/{matchId}")
    suspend fun fetchMatch(
        @Path("matchId") matchId: Int,
        @Query("ref_id") refId: String?
    ): Response<MatchItem>

    @FormUrlEncoded
    @POST("matches/{matchId}/predictions")
    suspend fun createPrediction(
        @Path("matchId") matchId: Int,
        @Field("ref_id") refId: String,
        @Field("username") username: String,
        @Field("home_team_score") homeScore: Int,
        @Field("away_team_score") awayScore: Int,
        @Field("home_team_score_half_time") homePenaltyScore: Int,
        @Field("away_team_score_half_time") awayPenaltyScore: Int
    ): Response<MatchItem>

    @FormUrlEncoded
    @PUT("predictions/{predictionId}")
    suspend fun updatePrediction(
        @Path("predictionId") predictionId: String,
        @Field("ref_id") refId: String,
        @Field("home_team_score") homeScore: Int,
        @Field("away_team_score") awayScore: Int,
        @Field("home_team_score_half_time") homePenaltyScore: Int,
        @Field("away_team_score_half_time") awayPenaltyScore: Int
    ): Response<MatchItem>

    @DELETE("predictions/{predictionId}")
    suspend fun deletePrediction(
        @Path("predictionId") predictionId: String,
        @Query("ref_id") refId: String
    ): Response<MatchItem>
}
