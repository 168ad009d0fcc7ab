package com.bradara.feature.stats.team.api.models

import com.bradara.feature.stats.common.models.StatisticModel
import com.squareup.moshi.JsonClass

/**
 * A team's statistics in a ranking, with the team when the request asked for it.
 */
@JsonClass(generateAdapter = true)
data class TeamStatistic(
    val teamId: String,
    val statistics: List<StatisticModel>,
    val team: Team?,
)
