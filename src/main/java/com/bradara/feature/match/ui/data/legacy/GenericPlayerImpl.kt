/*
 * Wraps an API Player so that it can serve as a GenericPlayer, exposing only its localized name.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.datamodels.general.getLocalized

/**
 * Implementation of the [GenericPlayer] interface.
 */
internal class GenericPlayerImpl(val player: Player) : GenericPlayer {
    /**
     * orEmpty turns a null localized name into an empty string.
     */
    override fun getPlayerName() = player.getNameTranslations().getLocalized().orEmpty()
}
