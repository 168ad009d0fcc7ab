/*
 * Holds the home and away team data shown for one match.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class MatchTeamData(
    val homeTeam: BaseMatchUnitTeamData,
    val awayTeam: BaseMatchUnitTeamData
)
