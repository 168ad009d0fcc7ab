/*
 * A singleton function object that can be passed directly wherever a (PlayerStatistic) -> Boolean
 * predicate, such as a filter, is expected.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.player.api.models.PlayerStatistic

/**
 * Tells whether a [PlayerStatistic] has non-empty [PlayerStatistic.statistics].
 */
internal object PlayerStatisticHasStatistics : (PlayerStatistic) -> Boolean {
    override fun invoke(statistic: PlayerStatistic): Boolean =
        statistic.statistics.isNotEmpty()
}
