package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

/**
 * A named ranking of teams.
 */
@JsonClass(generateAdapter = true)
data class TeamRanking(
    val name: String,
    val rankings: List<TeamStatistic>
)
