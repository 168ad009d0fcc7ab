package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition

/** One slot of the chosen-players strip: the squad slot, the player in it (null when empty) and whether it has the focus. */
data class PlayerPlaceholder(
    val playerPosition: PlayerPosition,
    val player: Player? = null,
    val isFocused: Boolean = false
)
