package com.bradara.android.core.component.data.statistics

import com.bradara.feature.stats.common.models.Type

/**
 * One statistic: its type, its value and, when the API gives one, its translated name.
 */
interface StatisticDataModel {
    val type: Type
    val value: Float
    val translation: String?
}

/**
 * A team statistic, with the season average and the average per match it is compared with.
 */
data class TeamStatisticDataModelImpl(
    override val type: Type,
    override val value: Float,
    override val translation: String?,
    val seasonAverage: Double?,
    val averagePerMatch: Double?,
) : StatisticDataModel

/**
 * A player statistic as the stats API sends it.
 */
data class PlayerStatisticDataModelImpl(
    override val type: Type,
    override val value: Float,
    override val translation: String?,
) : StatisticDataModel
