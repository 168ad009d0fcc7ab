package com.bradara.gaminghub.uclfantasy.framework.ui.team.squad

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.interactor.GetLocalPlayers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The squad the user is building: the stored players of the team saved so far, ordered by
 * position (goalkeepers first). Read by the squad selection and playing 11 screens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SquadViewModel @Inject constructor(
    val store: Store,
    preferenceManager: PreferenceManager,
    getLocalPlayers: GetLocalPlayers
) : ViewModel() {

    val squadPlayers: LiveData<List<Player>> = preferenceManager.getUserTeamInfo()
        .flatMapLatest { teamInfo -> getLocalPlayers(teamInfo?.team.orEmpty()) }
        .map { players -> players.orEmpty().sortedBy { it.skill } }
        .asLiveData()

    companion object {
        const val SQUAD_SIZE = 15
    }
}
