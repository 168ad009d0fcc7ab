package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player

/** A squad slot and the player in it; [player] is null while the slot is empty. */
data class PlayerAndPosition(
    val player: Player?,
    val position: PlayerPosition
)
