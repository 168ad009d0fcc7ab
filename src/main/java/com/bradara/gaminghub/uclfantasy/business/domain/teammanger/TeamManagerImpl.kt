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

    override var selectedPlayersByPosition: Map<PlayerPosition, Player>? = null
        private set

    private val _positionClicked = MutableLiveData<PlayerUiModel?>()
    override val positionClicked: LiveData<PlayerUiModel?> get() = _positionClicked

    private val _enableBoosterButtons = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val enableBoosterButtons: Flow<Boolean> get() = _enableBoosterButtons

    override fun setTeam(players: List<Player>, mode: Mode) {
        selectedPlayersByPosition = players.bySquadPosition()
        _mode.value = mode
        _enableBoosterButtons.tryEmit(true)
    }

    override fun onPlayerClicked(playerPosition: PlayerPosition?, player: Player?) {
        player ?: return
        _positionClicked.value = PlayerUiModel(player, playerPosition, _mode.value)
    }
}
