/*
 * Holds a statistic's translated names as a string-to-string map.
 */
package com.bradara.android.core.api.matchstats.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticTranslations(
    val name: Map<String, String>,
)
