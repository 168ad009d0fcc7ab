package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem

/**
 * The players of one field position group, each with its selection state.
 */
data class PlayerSelectorGroup(
    val title: Int,
    val fieldPosition: Int?,
    val expanded: Boolean,
    val players: List<SelectionItem<StatsComparisonItemUiModel.TypePlayer.Player>>,
)
