package com.bradara.android.core.component.ui.statistics

/**
 * All statistics of one team in a match.
 */
interface StatisticsTeamDataModel {
    val listOfStats: List<StatisticsTeamEntry>
}
