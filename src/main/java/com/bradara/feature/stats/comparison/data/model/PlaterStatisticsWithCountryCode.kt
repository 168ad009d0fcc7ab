/*
 * Holds an optional player country code together with a list of statistic models.
 */
package com.bradara.feature.stats.comparison.data.model

import com.bradara.feature.stats.common.models.StatisticModel

data class PlaterStatisticsWithCountryCode(
    val playerCountryCode: String?,
    val statistics: List<StatisticModel>,
)
