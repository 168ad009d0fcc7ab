/*
 * One leaderboard row. Id, user identifier, username, points and position are required; venue and
 * both team names are optional and default to null.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leaderboard(
    @Json(name = "id") val id: Int,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "username") val username: String,
    @Json(name = "points") val points: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "venue") val venue: String? = null,
    @Json(name = "away_team") val awayTeam: String? = null,
    @Json(name = "home_team") val homeTeam: String? = null
)
