/*
 * Pairs home and away team statistics in one value, with equality and copy generated by the data
 * class.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.component.ui.statistics.StatisticsMatchDataModel
import com.bradara.android.core.component.ui.statistics.StatisticsTeamDataModel

data class StatisticsMatchDataModelImpl(
    override val homeTeamStats: StatisticsTeamDataModel,
    override val awayTeamStats: StatisticsTeamDataModel
) : StatisticsMatchDataModel
