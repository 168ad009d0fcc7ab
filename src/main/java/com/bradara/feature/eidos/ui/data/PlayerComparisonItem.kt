/*
 * Wraps a player statistic comparison model, with its competition, as an article item.
 */
package com.bradara.feature.eidos.ui.data

data class PlayerComparisonItem(
    val playerStatisticComparisonModel: PlayerStatisticComparisonModel,
    val competitionId: String
) : ArticleItem()
