package com.bradara.feature.stats.common.models

/**
 * Who a statistic is kept for.
 */
enum class Actor {
    PLAYER,
    TEAM,
}
