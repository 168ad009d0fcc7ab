/*
 * Holds what one successful player selector state needs: an item position, fixed average and
 * grouped lists, and two mutable flows that the screen observes for the view toggle and the plain
 * player list.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Because showGrouped and players are mutable flows, their values can change while this instance
 * stays the same. The other properties change only with a new instance.
 */
data class PlayerSelectorScreenModel(
    val showGrouped: MutableStateFlow<Boolean>,
    val itemPosition: StatsComparisonItemPosition,
    val playerAverage: List<SelectionItem<StatsComparisonItemUiModel.TypePlayer.Average>>,
    val playerGroupsByPosition: List<PlayerSelectorGroup>,
    val players: MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypePlayer.Player>>>,
)
