package com.bradara.feature.stats.comparison.components.header.model

import kotlinx.serialization.Serializable

/**
 * Which of the two compared slots an item fills: FIRST on the left, SECOND on the right.
 */
@Serializable
enum class StatsComparisonItemPosition {
    FIRST,
    SECOND,
}
