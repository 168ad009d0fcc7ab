package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState

/** Taps on a row of the player lists: on the row itself, or on its player-info icon. */
interface ItemClickListener {
    fun onPlayerRowClick(playerUiState: PlayerUiState)
    fun onPlayerInfoClick(playerUiState: PlayerUiState)
}
