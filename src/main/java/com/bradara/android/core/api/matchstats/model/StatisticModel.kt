/*
 * A single statistic entry as it appears in a team-statistics response.
 */
package com.bradara.android.core.api.matchstats.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticModel(
    @Json(name = "name")
    val type: String,
    val translations: StatisticTranslations?,
    val value: String
)
