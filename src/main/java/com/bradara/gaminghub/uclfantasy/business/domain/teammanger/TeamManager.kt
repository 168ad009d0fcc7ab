package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

import androidx.lifecycle.LiveData
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a team as the pitch shows it: its players by squad slot, what the pitch is for ([mode]),
 * and the player last tapped on it.
 */
interface TeamManager {
    val mode: StateFlow<Mode>

    /** Null until a team is set. */
    val selectedPlayersByPosition: Map<PlayerPosition, Player>?

    /** The player last tapped on the pitch. */
    val positionClicked: LiveData<PlayerUiModel?>

    /** Emits true each time a team is set, so that what hangs on the team is bound again. */
    val enableBoosterButtons: Flow<Boolean>

    /** Puts [players] in the squad slots of their positions, in list order, and shows them in [mode]. */
    fun setTeam(players: List<Player>, mode: Mode)

    fun onPlayerClicked(playerPosition: PlayerPosition?, player: Player?)
}
