package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.api.competition.models.Player

/**
 * Implementation of the [GenericPlayer] interface.
 */
internal class GenericPlayerImpl(val player: Player) : GenericPlayer {
    /**
     * Never returns null; a missing value becomes an empty string.
     */
    override fun getPlayerName() = player.imageUrl.orEmpty()
}
