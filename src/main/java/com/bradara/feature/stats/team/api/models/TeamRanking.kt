package com.bradara.feature.stats.team.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ranking of the teams for one statistic (statsKey), in the shape of the player rankings.
 */
@JsonClass(generateAdapter = true)
data class TeamRanking(
    @Json(name = "name")
    val statsKey: String,
    @Json(name = "rankings")
    val statistics: List<TeamStatistic>,
)
