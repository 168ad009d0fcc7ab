package com.bradara.feature.stats.hub.model

import androidx.annotation.StringRes
import com.bradara.uel.R

/**
 * The tabs of the stats hub, in the order they are shown, each with the string of its title.
 */
enum class StatsHubTabType(@StringRes val tabTitleStringRes: Int) {
    OVERVIEW(R.string.core_lib_statistics_hub_tab_overview),
    PLAYERS(R.string.core_lib_statistics_hub_tab_player),
    TEAMS(R.string.core_lib_statistics_hub_tab_club),
}
