/*
 * Holds predicted half-time and full-time scores, flags for whether each prediction was correct,
 * and identifying strings, each mapped to a snake_case JSON key.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use PredictionJsonAdapter for this class; userHash is the
 * only nullable field.
 */
@JsonClass(generateAdapter = true)
data class Prediction(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "user_hash")
    val userHash: String?,
    @Json(name = "home_team_score_half_time")
    val homeTeamScoreHalfTime: Int,
    @Json(name = "away_team_score_half_time")
    val awayTeamScoreHalfTime: Int,
    @Json(name = "home_team_score")
    val homeTeamScore: Int,
    @Json(name = "away_team_score")
    val awayTeamScore: Int,
    @Json(name = "correct_half_time")
    val correctHalfTime: Boolean,
    @Json(name = "correct_full_time")
    val correctFullTime: Boolean,
)
