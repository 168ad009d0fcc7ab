/*
 * Holds one user's record from an API response, with every property non-nullable and bound to a
 * snake_case JSON key; UserJsonAdapter reads and writes exactly these keys and rejects any that
 * are missing or null.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Int,
    @Json(name = "username") val username: String,
    @Json(name = "season_leaderboard") val seasonLeaderboard: SeasonLeaderboard,
    @Json(name = "points_breakdown") val pointsBreakdown: PointsBreakdown,
    @Json(name = "predicted_slot_teams") val predictedSlotTeams: List<PredictedSlotTeam>,
)
