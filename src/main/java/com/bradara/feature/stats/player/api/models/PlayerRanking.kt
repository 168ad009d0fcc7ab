package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonClass

/**
 * A named ranking holding the player statistics it lists
 */
@JsonClass(generateAdapter = true)
data class PlayerRanking(val name: String, val rankings: List<PlayerStatistic>)
