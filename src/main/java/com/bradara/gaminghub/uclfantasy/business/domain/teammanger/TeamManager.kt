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

    /** The most the team may be worth; the team-creation screen sets it from the game's budget. */
    var teamMaxValue: Double

    /** The captain of the team as it was set. */
    val ogCaptainPlayer: Player?

    /**
     * The most that can be spent on one more player: what is left of [teamMaxValue] after the
     * players in the team, at most [maxLimit] and never below 0.
     */
    fun getAffordableValue(teamMaxValue: Double = this.teamMaxValue, maxLimit: Float): Float

    /** Makes [player] the captain of the team. */
    fun changeCaptain(player: Player)

    fun isPlayerAdded(player: Player): Boolean

    /** Whether [player] was in the team as it was set and has been taken out since. */
    fun isRecoverablePlayer(player: Player): Boolean

    /** Whether the players in the team differ from those of the team as it was set. */
    fun isTeamChanged(): Boolean

    fun isAvailableForCaptain(player: Player): Boolean
    fun isAvailableToBeAdded(player: Player): Boolean
    fun isAvailableToBeRemoved(player: Player): Boolean
    fun isAvailableToBeRecovered(player: Player): Boolean

    /**
     * Puts [player] in the slot of index [positionIndex], or with none in the first free slot of
     * his position (a recovered player goes back to his own slot when it is free).
     */
    fun transferInPlayer(player: Player, positionIndex: Int? = null): PlayerCase

    /** Takes [player] out of the team, freeing his slot. */
    fun removePlayer(player: Player): PlayerCase

    /**
     * The slots whose player changed since the team was set, in squad order: the player taken
     * out of each (null in a slot that was empty) and the one put in (null while it is empty).
     */
    fun transferredOutAndIn(): List<Pair<PlayerAndPosition, PlayerAndPosition>>
}
