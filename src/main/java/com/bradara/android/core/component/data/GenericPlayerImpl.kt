package com.bradara.android.core.component.data

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Player
import com.bradara.android.core.rest.model.player.GenericPlayer

/**
 * Every getter reads from player on each access, and nothing is cached.
 */
class GenericPlayerImpl(private val player: Player) : GenericPlayer {
    override val id: String
        get() = player.id
    override val imageUrl: String
        get() = player.imageUrl.orEmpty()
    override val internationalName: String
        get() = player.internationalName
    override val name: String
        get() = LanguageHelper.getLocalized(player.playerShortNameMap()).orEmpty()
}
