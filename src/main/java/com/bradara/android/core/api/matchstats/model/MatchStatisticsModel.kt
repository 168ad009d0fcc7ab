package com.bradara.android.core.api.matchstats.model

import com.squareup.moshi.JsonClass

/**
 * The statistics of one team in one match; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class MatchStatisticsModel(
    val statistics: List<StatisticModel>,
    val teamId: String
)
