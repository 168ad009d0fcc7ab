package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.bradara.feature.standings.compose.all.model.StandingsTeamStatsDataModel

/**
 * The numbers of a standings row, in the column order of the header: played, goal difference and
 * points, or all eight when expanded.
 */
@Composable
internal fun StandingItemTeamNumbersRowComponent(
    model: StandingsTeamStatsDataModel,
    isExpanded: Boolean,
) {
    val values = if (isExpanded) {
        listOf(
            model.played,
            model.win,
            model.draw,
            model.loose,
            model.goalsFor,
            model.goalsAgainst,
            model.goalDifference,
            model.points
        )
    } else {
        listOf(model.played, model.goalDifference, model.points)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        values.forEach { value ->
            StandingItemTeamDataComponent(value = value)
        }
    }
}
