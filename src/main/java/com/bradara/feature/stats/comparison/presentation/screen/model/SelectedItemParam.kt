/*
 * Pairs a comparison item with its header position, marked serializable so kotlinx.serialization
 * can encode and decode the pair.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import kotlinx.serialization.Serializable

@Serializable
data class SelectedItemParam(
    val itemPosition: StatsComparisonItemPosition,
    val item: StatsComparisonItemUiModel
)
