/*
 * Adapts a match Player to the GenericPlayer interface, reading each value from the wrapped player
 * on every call.
 */
package com.bradara.android.core.component.data

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Player
import com.bradara.android.core.rest.model.player.GenericPlayer

class GenericPlayerImpl(private val player: Player) : GenericPlayer {
    override fun getId(): String = player.id
    /**
     * A null image URL becomes an empty string.
     */
    override fun getImageUrl(): String = player.imageUrl.orEmpty()
    override fun getInternationalName(): String = player.internationalName
    /**
     * Localizes the short-name map, and returns an empty string rather than null when no localized
     * name comes back.
     */
    override fun getName(): String = LanguageHelper.getLocalized(player.playerShortNameMap()).orEmpty()
}
