/*
 * Turns a raw float stat into display text, choosing the format by stat key.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import javax.inject.Inject

class StatsComparisonStatsMapper @Inject constructor() {

    /**
     * Percentage keys truncate, so 87.9 becomes 87%, while distance_covered rounds 87.9 to 88.
     */
    fun formatStat(statKey: String, value: Float, isDetailedStats: Boolean): String =
        when (statKey) {
            "passes_accuracy",
            "cross_accuracy",
            "ball_possession" -> String.format("%d%%", value.toInt())

            "distance_covered" -> String.format("%.0f", value)

            else -> if (isDetailedStats) {
                // Detailed mode shows 2.567 as 2.57; otherwise it is truncated to 2.
                String.format("%.2f", value)
            } else {
                "${value.toInt()}"
            }
        }
}
