package com.bradara.feature.stats.common.models

import com.bradara.android.core.api.matchstats.model.StatisticTranslations
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One statistic of a player or team: its key (JSON "name"), translated title, numeric value and,
 * once computed, the averages it is compared with.
 */
@JsonClass(generateAdapter = true)
data class StatisticModel(
    @Json(name = "name")
    val type: String,
    val translations: StatisticTranslations?,
    val value: Float,
    val averagePerMatch: AveragePerMatch? = null,
)
