package com.bradara.android.core.rest.service.mapper

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.api.compstats.model.StatisticModel
import com.bradara.android.core.rest.model.Statistic

@StabilityInferred(parameters = 0)
object StatisticsMapper {
    /**
     * Matches on the type's enum name. A missing statistic yields 0f, so absent and zero look the
     * same.
     */
    fun getStatisticValue(
        statistics: List<StatisticModel>,
        type: Statistic.Type,
    ): Float = statistics.find { it.statType == type.statType.name }?.value ?: 0f

    /**
     * The same for the player statistics of the stats feature, whose models name the type "type".
     */
    @JvmName("getPlayerStatisticValue")
    fun getStatisticValue(
        statistics: List<com.bradara.feature.stats.common.models.StatisticModel>,
        type: Statistic.Type,
    ): Float = statistics.find { it.type == type.statType.name }?.value ?: 0f
}
