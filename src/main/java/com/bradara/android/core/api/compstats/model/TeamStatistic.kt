/*
 * Pairs a team id with its statistics and an optional team for Moshi JSON parsing.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team

@JsonClass(generateAdapter = true)
data class TeamStatistic(
    val teamId: String,
    val statistics: List<StatisticModel>,
    val team: Team?,
)
