/*
 * Reads the competition's remote settings and turns their statistics content into the overview
 * layout for the stats hub: a localized group title plus the list of stat categories to show. The
 * player and team loaders follow the same path and differ only in whether they read the overview
 * player stats or the overview team stats. When the statistics content or the chosen group is
 * absent, the loaders return an empty title and an empty list instead of failing, so callers never
 * have to handle null.
 */
package com.bradara.feature.stats.hub.overview

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

/**
 * Both aliases expand to the same Pair type, so the compiler does not tell a team result from a
 * player result.
 */
typealias PlayerOverviewType = Pair<ComposeStringBuilder, List<RSStatsHubConfig.Category>>
typealias TeamOverviewType = Pair<ComposeStringBuilder, List<RSStatsHubConfig.Category>>

class StatsOverviewGroupProvider @Inject constructor(private val rsRepository: RSRepository) {

    // Fetches the settings for this competition on each call, with no caching here. Null entries
    // in the configured stats are dropped. For example, the list [a (order null), null, b (ASC)]
    // becomes [a DESC, b ASC].
    fun loadPlayerOverview(competitionId: String): PlayerOverviewType {
        val groupName: ComposeStringBuilder
        val categories: List<RSStatsHubConfig.Category>
        rsRepository.getSettingsForId(competitionId).getContentByType(
            CoreContent.Type.STATISTICS,
        ).let {
            val chartGroup = it?.statsToDisplay?.overviewPlayerStats
            if (chartGroup == null) {
                groupName = ComposeStringBuilder()
                categories = listOf()
            } else {
                // A missing name map is replaced with an empty map, so the title builder always
                // gets a non-null map.
                groupName = ComposeStringBuilder(chartGroup.statsGroupName ?: mapOf())
                // Categories without an explicit order default to descending
                categories = chartGroup.stats.filterNotNull().map { category ->
                    RSStatsHubConfig.Category(
                        statsKey = category.statsKey,
                        applySorting = category.applySorting,
                        order = category.order ?: Order.DESC,
                    )
                }
            }
        }

        return PlayerOverviewType(groupName, categories)
    }

    // Mirrors loadPlayerOverview but reads the team group, so a change to the mapping rules must
    // be made in both loaders.
    fun loadTeamOverview(competitionId: String): TeamOverviewType {
        val groupName: ComposeStringBuilder
        val categories: List<RSStatsHubConfig.Category>
        rsRepository.getSettingsForId(competitionId).getContentByType(
            CoreContent.Type.STATISTICS,
        ).let {
            val chartGroup = it?.statsToDisplay?.overviewTeamStats
            if (chartGroup == null) {
                groupName = ComposeStringBuilder()
                categories = listOf()
            } else {
                groupName = ComposeStringBuilder(chartGroup.statsGroupName ?: mapOf())
                // Categories without an explicit order default to descending
                categories = chartGroup.stats.filterNotNull().map { category ->
                    RSStatsHubConfig.Category(
                        statsKey = category.statsKey,
                        applySorting = category.applySorting,
                        order = category.order ?: Order.DESC,
                    )
                }
            }
        }

        return TeamOverviewType(groupName, categories)
    }
}
