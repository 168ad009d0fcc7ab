package com.bradara.android.core.component.ui.statistics

/**
 * One statistic of one team in a match: which one, its display name and its value.
 */
interface StatisticsTeamEntry {
    val typeDisplayName: String
    val value: Float
    val type: MatchStatsType
}
