package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A hospitality match with its half-time and full-time scores and the user's prediction (null
 * while there is none).
 */
@JsonClass(generateAdapter = true)
data class Match(
    @Json(name = "id") val id: Int,
    @Json(name = "start_at") val startAt: String,
    @Json(name = "status") val status: String,
    @Json(name = "home_team_score_half_time") val homeTeamScoreHalfTime: Int,
    @Json(name = "away_team_score_half_time") val awayTeamScoreHalfTime: Int,
    @Json(name = "home_team_score") val homeTeamScore: Int,
    @Json(name = "away_team_score") val awayTeamScore: Int,
    @Json(name = "home_team") val homeTeam: Team,
    @Json(name = "away_team") val awayTeam: Team,
    @Json(name = "winner_team") val winnerTeam: Team?,
    @Json(name = "user_prediction") val userPrediction: Prediction?,
) {
    /**
     * The user's prediction of this match.
     */
    val prediction: Prediction? get() = userPrediction

    // Values must match the API's status strings exactly.
    enum class Status(val value: String) {
        NOT_STARTED("not_started"),
        LIVE("in_progress"),
        SUSPENDED("suspended"),
        FINISHED("finished");
    }
}
