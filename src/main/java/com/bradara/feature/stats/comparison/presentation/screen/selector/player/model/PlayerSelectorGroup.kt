package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

/**
 * Players are typed as Any, so readers must check element types.
 */
data class PlayerSelectorGroup(
    val title: Int,
    val fieldPosition: Int?,
    val expanded: Boolean,
    val players: List<Any>,
)
