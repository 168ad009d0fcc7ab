package com.bradara.feature.stats.player

import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.stats.player.api.models.playerGoals

/**
 * Sorts player statistics for the category. For the goals category the sorted entries
 * also get a rank, where entries with the same goal count share a rank.
 *
 * @param category The category with sorting configuration
 * @return The sorted (and for goals ranked) list, or this list when sorting is off
 */
fun List<PlayerStatistic>.rankPlayerStatistics(category: RSStatsHubConfig.Category): List<PlayerStatistic> {
    // Only the goals category gets ranks; other categories are just sorted and keep whatever rank
    // they had.
    return if (category.statsKey == "goals") {
        if (category.applySorting) {
            val sorted = if (category.applySorting) sortedWith(StatisticComparator(category)) else this
            val ranked = ArrayList<PlayerStatistic>()
            var rank = 1
            // Competition ranking by goal count: goals 5, 5, 3 give ranks 1, 1, 3. An empty list
            // gives an empty list.
            sorted.forEachIndexed { index, statistic ->
                if (index == 0) {
                    rank = 1
                } else if (playerGoals(sorted[index]) != playerGoals(sorted[index - 1])) {
                    // Skip as many ranks as entries share the previous rank
                    rank += ranked.count { it.rank == rank }
                }
                // Copies each entry, so the items of the receiver list keep their own rank.
                ranked.add(statistic.copy(rank = rank))
            }
            ranked
        } else {
            // With sorting off, the list is returned unranked and in its given order.
            this
        }
    } else {
        if (category.applySorting) sortedWith(StatisticComparator(category)) else this
    }
}
