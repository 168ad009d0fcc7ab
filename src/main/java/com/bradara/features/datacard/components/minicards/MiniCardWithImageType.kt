package com.bradara.features.datacard.components.minicards

/**
 * The mini cards that show a picture: the line-ups and the match statistics.
 */
enum class MiniCardWithImageType {
    LINEUPS,
    STATS,
}
