/*
 * Wraps a comparison item with a selection flag, unselected by default; out T makes the wrapper
 * covariant.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

data class SelectionItem<out T : StatsComparisonItemUiModel>(
    val item: T,
    val isSelected: Boolean = false
)
