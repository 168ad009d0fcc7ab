/*
 * Keeps a squad under edit: setTeam stores the players by squad position, keeps that map as the
 * baseline, notes the captain and sets the mode, and the later checks compare the live selection
 * with that baseline. Transfers replace the selection map with a new one, while changeCaptain
 * changes the Player objects themselves. Call setTeam first: until then the selection is null and
 * the baseline empty.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.teammanger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TeamManagerImpl @Inject constructor() : TeamManager {

    private val _mode = MutableStateFlow(Mode.READ_ONLY)
    override val mode: StateFlow<Mode> get() = _mode

    /**
     * Null until setTeam; this class treats that as an empty team.
     */
    override var selectedPlayersByPosition: Map<PlayerPosition, Player>? = null
        private set

    private val _positionClicked = MutableLiveData<PlayerUiModel?>()
    override val positionClicked: LiveData<PlayerUiModel?> get() = _positionClicked

    /**
     * With replay 1 and DROP_OLDEST, new collectors get the latest value and tryEmit in setTeam
     * cannot fail.
     */
    private val _enableBoosterButtons = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val enableBoosterButtons: Flow<Boolean> get() = _enableBoosterButtons

    override var teamMaxValue: Double = 0.0

    /** The team as it was set, against which transfers are counted. */
    private var originalPlayersByPosition: Map<PlayerPosition, Player> = emptyMap()

    override var ogCaptainPlayer: Player? = null
        private set

    override fun setTeam(players: List<Player>, mode: Mode) {
        selectedPlayersByPosition = players.bySquadPosition()
        originalPlayersByPosition = selectedPlayersByPosition.orEmpty()
        ogCaptainPlayer = players.firstOrNull { it.isCaptain == 1 }
        _mode.value = mode
        _enableBoosterButtons.tryEmit(true)
    }

    /**
     * Uses the parameter, not the property of the same name. E.g. cap 100.0, team 93.5, limit 10
     * gives 6.5; a team of 105 gives 0.
     */
    override fun getAffordableValue(teamMaxValue: Double, maxLimit: Float): Float {
        val teamValue = selectedPlayersByPosition.orEmpty().values.sumOf { it.value }
        return (teamMaxValue - teamValue).toFloat().coerceIn(0f, maxLimit.coerceAtLeast(0f))
    }

    /**
     * Matches by id, then flags the given player too, so it ends as captain even if it is another
     * instance of the selected one.
     */
    override fun changeCaptain(player: Player) {
        selectedPlayersByPosition.orEmpty().values.forEach {
            it.isCaptain = if (it.id == player.id) 1 else 0
        }
        player.isCaptain = 1
    }

    override fun isPlayerAdded(player: Player): Boolean =
        selectedPlayersByPosition.orEmpty().values.any { it.id == player.id }

    override fun isRecoverablePlayer(player: Player): Boolean =
        originalPlayersByPosition.values.any { it.id == player.id } && !isPlayerAdded(player)

    /**
     * Compares ids only, so positions and captaincy do not count as changes.
     */
    override fun isTeamChanged(): Boolean =
        selectedPlayersByPosition.orEmpty().values.map { it.id }.toSet() !=
                originalPlayersByPosition.values.map { it.id }.toSet()

    /**
     * Only a selected starter who is not already captain qualifies.
     */
    override fun isAvailableForCaptain(player: Player): Boolean =
        isEditable() && isPlayerAdded(player) && !player.isBenched && player.isCaptain != 1

    override fun isAvailableToBeAdded(player: Player): Boolean =
        isTransferMode() && !isPlayerAdded(player) && !isRecoverablePlayer(player)

    override fun isAvailableToBeRemoved(player: Player): Boolean =
        isTransferMode() && isPlayerAdded(player)

    override fun isAvailableToBeRecovered(player: Player): Boolean =
        isTransferMode() && isRecoverablePlayer(player)

    /**
     * Slot choice: the free slot of the player's skill at positionIndex, else the player's
     * baseline slot if free, else the first free one in enum order, else POSITION_FULL; a removed
     * player added back without an index thus returns to his old slot.
     */
    override fun transferInPlayer(player: Player, positionIndex: Int?): PlayerCase {
        val selected = selectedPlayersByPosition.orEmpty()
        if (isPlayerAdded(player)) return PlayerCase(false, error = PlayerCaseError.ALREADY_ADDED)
        val freeSlots = PlayerPosition.entries.filter { it.skill == player.skill && selected[it] == null }
        val ownSlot = originalPlayersByPosition.entries.firstOrNull { it.value.id == player.id }?.key
        val slot = freeSlots.firstOrNull { it.index == positionIndex }
            ?: ownSlot?.takeIf { it in freeSlots }
            ?: freeSlots.firstOrNull()
            ?: return PlayerCase(false, error = PlayerCaseError.POSITION_FULL)
        selectedPlayersByPosition = selected + (slot to player)
        return PlayerCase(true, slot.index)
    }

    /**
     * Looks up by id; a player not selected gives a failed PlayerCase with no slot.
     */
    override fun removePlayer(player: Player): PlayerCase {
        val selected = selectedPlayersByPosition.orEmpty()
        val slot = selected.entries.firstOrNull { it.value.id == player.id }?.key
            ?: return PlayerCase(false)
        selectedPlayersByPosition = selected - slot
        return PlayerCase(true, slot.index)
    }

    /**
     * One pair per position whose player id differs from the baseline, out first; an emptied slot
     * has a null in-player.
     */
    override fun transferredOutAndIn(): List<Pair<PlayerAndPosition, PlayerAndPosition>> {
        val selected = selectedPlayersByPosition.orEmpty()
        return PlayerPosition.entries
            .filter { selected[it]?.id != originalPlayersByPosition[it]?.id }
            .map { PlayerAndPosition(originalPlayersByPosition[it], it) to PlayerAndPosition(selected[it], it) }
    }

    private fun isTransferMode(): Boolean = _mode.value == Mode.TRANSFER || _mode.value == Mode.MANAGE_TRANSFER

    /** Whether the team can be changed in the current mode (not one that only shows it). */
    private fun isEditable(): Boolean = _mode.value in listOf(
        Mode.TRANSFER, Mode.SUBSTITUTION, Mode.CAPTAIN_SELECTION, Mode.MANAGE_TRANSFER, Mode.MANAGE_SUBS
    )

    /**
     * Clicks without a player are ignored.
     */
    override fun onPlayerClicked(playerPosition: PlayerPosition?, player: Player?) {
        player ?: return
        _positionClicked.value = PlayerUiModel(player, playerPosition, _mode.value)
    }
}
