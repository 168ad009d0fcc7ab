/*
 * Pairs a list of players with a string-keyed map of untyped statistic values.
 */
package com.bradara.feature.eidos.ui.data

data class PlayerStatisticComparisonModel(
    val players: List<PlayerData>,
    val statistics: Map<String, Any>
) {
    companion object
}
