package com.bradara.android.core.ui.component.rows.player

/**
 * A player row: the player's image, name, a subtitle (e.g. the team) and a value, with an
 * optional divider below; a clickable row with a player id opens the player.
 */
interface PlayerRowViewModel {
    fun playerId(): String?

    fun title(): String

    fun subtitle(): String?

    fun imageUrl(): String?

    fun number(): String?

    fun showDivider(): Boolean

    fun clickable(): Boolean
}
