package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

/**
 * The statistics of a whole competition season.
 */
@JsonClass(generateAdapter = true)
data class CompetitionStatistic(
    val statistics: List<StatisticModel>
)
