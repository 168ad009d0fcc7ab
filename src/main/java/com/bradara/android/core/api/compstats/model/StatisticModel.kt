package com.bradara.android.core.api.compstats.model

import com.bradara.android.core.api.matchstats.model.StatisticTranslations
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One competition statistic: its type name (JSON "name"), its value and its translated names.
 */
@JsonClass(generateAdapter = true)
data class StatisticModel(
    @Json(name = "name")
    val statType: String,
    val value: Float,
    val translations: StatisticTranslations?,
    val averagePerMatch: AveragePerMatch? = null
)
