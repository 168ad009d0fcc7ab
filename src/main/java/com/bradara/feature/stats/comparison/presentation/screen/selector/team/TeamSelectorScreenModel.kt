/*
 * Bundles the team selector's placement and optional average entry with live flows that
 * StatsComparisonTeamSelectorViewModel keeps writing search results into; as a data class,
 * equality compares those flow references, not their current values.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import kotlinx.coroutines.flow.MutableStateFlow

data class TeamSelectorScreenModel(
    val showTeamsGridOnly: MutableStateFlow<Boolean>,
    val itemPosition: StatsComparisonItemPosition,
    val average: SelectionItem<StatsComparisonItemUiModel.TypeTeam>?,
    val myTeams: MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>>,
    val allTeams: MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>>
)
