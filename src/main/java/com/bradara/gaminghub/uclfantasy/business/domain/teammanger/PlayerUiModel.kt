package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player

/** A player tapped on the pitch, with the squad slot he fills there. */
data class PlayerUiModel(
    val player: Player,
    val playerPosition: PlayerPosition?,
    val mode: Mode
)
