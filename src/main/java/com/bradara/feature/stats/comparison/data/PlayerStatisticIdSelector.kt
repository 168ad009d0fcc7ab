/*
 * A singleton function object that can serve as a key selector, for example for distinctBy, over
 * player statistics.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.player.api.models.PlayerStatistic

/**
 * Selects the [PlayerStatistic.playerId] of a [PlayerStatistic].
 */
internal object PlayerStatisticIdSelector : (PlayerStatistic) -> Any? {
    /**
     * A null playerId is returned unchanged.
     */
    override fun invoke(statistic: PlayerStatistic): Any? =
        statistic.playerId
}
