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
    fun List<StatisticModel>.getStatisticValue(
        type: Statistic.Type,
    ): Float = find { it.statType == type.statType.name }?.value ?: 0f
}
