package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.stats.common.models.StatisticModel

/**
 * Player statistic model
 * A player's statistics together with the player, the team and the rank
 */
@JsonClass(generateAdapter = true)
data class PlayerStatistic(
    val playerId: String,
    val statistics: List<StatisticModel>,
    val player: Player?,
    val team: Team?,
    val rank: Int?
)

/**
 * The player's goal count: the value of the "goals" statistic, or null when the list has none.
 */
fun playerGoals(statistic: PlayerStatistic): Float? =
    statistic.statistics.firstOrNull { it.type == "goals" }?.value
