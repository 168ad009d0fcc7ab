/*
 * Immutable stats hub view state: the selected tab among the available tabs, the selected phase
 * among the listed phases, the season and a background resource id.
 */
package com.bradara.feature.stats.hub.model

import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

data class StatsHubScreenState(
    val selectedTab: StatsHubTabType,
    val tabs: List<StatsHubTabType>,
    val statsPhases: List<StatsPhaseDropDownSelectorData>,
    val selectedPhase: StatsPhaseDropDownSelectorData,
    val season: String,
    val backgroundResId: Int,
)
