/*
 * Models the leagues response: two required flags, the global league, and public and private
 * league lists. The names public and private are escaped in backticks to serve as property names.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.League

@JsonClass(generateAdapter = true)
data class Leagues(
  @Json(name = "leaderboard_active") val leaderboardActive: Boolean,
  @Json(name = "is_calculating_leaderboard") val isCalculatingLeaderboard: Boolean,
  @Json(name = "global_leaderboard") val global: League,
  @Json(name = "public") val `public`: List<League>,
  @Json(name = "private") val `private`: List<League>
)
