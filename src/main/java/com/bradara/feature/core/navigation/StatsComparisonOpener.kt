package com.bradara.feature.core.navigation

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs

/**
 * Opens the comparison of two players or two teams.
 */
interface StatsComparisonOpener {
    fun openStatsComparison(statsComparisonArgs: StatsComparisonArgs)
}
