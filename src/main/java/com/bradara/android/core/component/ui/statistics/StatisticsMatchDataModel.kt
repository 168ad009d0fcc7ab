package com.bradara.android.core.component.ui.statistics

/**
 * The statistics of a match, per team.
 */
interface StatisticsMatchDataModel {
    val homeTeamStats: StatisticsTeamDataModel
    val awayTeamStats: StatisticsTeamDataModel
}
