package com.bradara.android.core.ui.player

import androidx.annotation.StringRes
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatGroupHelper

/**
 * One titled group of a player's statistics, in the group's order; only the statistics the player has.
 */
data class PlayerStatisticsGroup(
    @StringRes val titleResId: Int,
    val expanded: Boolean,
    val statistics: List<StatisticDataModel>,
)

/**
 * Sorts a player's statistics into the groups the player screens show, in the order of the player's
 * position; the key group leads with the stat of the [StatsContext].
 */
object PlayerStatisticsGroupingHelper {

    fun create(
        statsContext: StatsContext,
        stats: PlayerStatsDataModel,
        fieldPosition: FieldPositionGroup.FieldPosition?,
    ): List<PlayerStatisticsGroup> {
        val byType = stats.statistics.associateBy { it.type }
        // Both position enums list the same four positions in the same order.
        val positionGroups = StatGroupHelper.getPositionStatGroups(fieldPosition?.ordinal, statsContext)
            .map { Triple(it.titleResId, it.isExpanded, it.types) }
        // Without a position, the key group has no position stats and every other group is shown.
        val groups = positionGroups.ifEmpty {
            listOf(
                TypeGroup.Key(statsContext, null),
                TypeGroup.Attacking,
                TypeGroup.Distribution,
                TypeGroup.Defending,
                TypeGroup.Goalkeeping,
                TypeGroup.Diciplinary,
            ).map { Triple(it.nameRes, it.expanded, it.types) }
        }
        return groups
            .map { (titleResId, expanded, types) -> PlayerStatisticsGroup(titleResId, expanded, types.mapNotNull { byType[it] }) }
            .filter { it.statistics.isNotEmpty() }
    }
}
