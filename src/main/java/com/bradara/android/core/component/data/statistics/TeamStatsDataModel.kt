/*
 * Gives a team's statistics as an interface and a data class that implements it.
 */
package com.bradara.android.core.component.data.statistics

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * A team's statistics in one competition phase.
 */
interface TeamStatsDataModel {
    /**
     * Null when the team is not known.
     */
    val team: TeamDataModel?
    val statistics: List<StatisticDataModel>
}

data class TeamStatsDataModelImpl(
    override val team: TeamDataModel?,
    override val statistics: List<StatisticDataModel>,
) : TeamStatsDataModel
