/*
 * Models a league members response: a required list of LeaderboardItem entries, the League under
 * predictor_league and a LeagueUser under user_data, all non-null.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueUser

@JsonClass(generateAdapter = true)
data class LeagueUsers(
  @Json(name = "items") val items: List<LeaderboardItem>,
  @Json(name = "predictor_league") val predictorLeague: League,
  @Json(name = "user_data") val userData: LeagueUser
)
