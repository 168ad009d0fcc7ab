/*
 * Models a leaderboard response: two required lists of LeaderboardItem entries and three flags
 * that may be null or absent, each bound to its snake_case JSON key.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem

@JsonClass(generateAdapter = true)
data class Leaderboard(
    @Json(name = "items") val items: List<LeaderboardItem>,
    @Json(name = "leaderboard_nearby") val leaderboardNearby: List<LeaderboardItem>,
    @Json(name = "leaderboard_active") val leaderboardActive: Boolean?,
    @Json(name = "is_calculating_leaderboard") val isCalculatingLeaderboard: Boolean?,
    @Json(name = "disable_matchday_selector") val disableMatchDaySelector: Boolean?
)
