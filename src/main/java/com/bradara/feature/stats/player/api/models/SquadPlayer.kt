package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonClass

/**
 * A player of a team's squad with his shirt number and the squad list he is on; only the player
 * is required.
 */
@JsonClass(generateAdapter = true)
data class SquadPlayer(
    val jerseyNumber: Int?,
    val player: Player,
    val squadList: SquadList?,
)
