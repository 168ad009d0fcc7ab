/*
 * Bundles an item position, the player comparison data and two optional selected players into one
 * value that kotlinx.serialization can encode and decode.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import kotlinx.serialization.Serializable

/**
 * Each field type must itself be serializable for this to compile; both selected players may be
 * null.
 */
@Serializable
data class SelectionParamPlayer(
    val itemPosition: StatsComparisonItemPosition,
    val statsComparisonData: StatsComparisonData.Player,
    val selectedItem: StatsComparisonSelectedItem.SelectedPlayerItem?,
    val comparingWithItem: StatsComparisonSelectedItem.SelectedPlayerItem?,
)
