package com.bradara.feature.stats.player

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import java.text.Collator

/**
 * Comparator that sorts PlayerStatistic by the category's statistic value, ties broken by player name
 *
 * @param category The category with sorting configuration
 */
class StatisticComparator(private val category: RSStatsHubConfig.Category) : Comparator<PlayerStatistic> {
    override fun compare(left: PlayerStatistic, right: PlayerStatistic): Int {
        // A missing statistic key or a null value counts as 0, so such players sort as if they had
        // 0.
        val leftValue = left.statistics.find { it.type == category.statsKey }?.value?.toDouble() ?: 0.0
        val rightValue = right.statistics.find { it.type == category.statsKey }?.value?.toDouble() ?: 0.0

        // Get player names for the tie-breaking comparison (using localizedName property)
        val leftName = left.player?.localizedName ?: ""
        val rightName = right.player?.localizedName ?: ""

        // Ties are always ordered by name A to Z, whatever the category order is. A missing player
        // compares as an empty name.
        return if (rightValue == leftValue) {
            // When values are equal, sort by name, ignoring case and accents
            val collator = Collator.getInstance()
            collator.strength = Collator.PRIMARY

            collator.compare(leftName, rightName)
        } else {
            // Sort by value in descending or ascending order
            when (category.order) {
                // For example, left 3 and right 5 gives a positive result, which puts the 5 first.
                Order.DESC -> rightValue.compareTo(leftValue)
                else -> leftValue.compareTo(rightValue)
            }
        }
    }
}
