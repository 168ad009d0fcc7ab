/*
 * One statistic for display: its type string, optional translations, a float value and an optional
 * per-match average, visible only within its module.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.android.core.api.matchstats.model.StatisticTranslations

internal data class StatisticDataModel(
    val type: String,
    val translations: StatisticTranslations?,
    val value: Float,
    val averagePerMatch: AveragePerMatch?,
)
