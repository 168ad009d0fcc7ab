/*
 * Serializable data holding an item position, a set of competition ids, and the selected and
 * compared-with team items, both of which are nullable.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import kotlinx.serialization.Serializable

@Serializable
data class SelectionParamTeam(
    val itemPosition: StatsComparisonItemPosition,
    val competitionIds: Set<String>,
    val selectedItem: StatsComparisonSelectedItem.SelectedTeamItem?,
    val comparingWithItem: StatsComparisonSelectedItem.SelectedTeamItem?,
)
