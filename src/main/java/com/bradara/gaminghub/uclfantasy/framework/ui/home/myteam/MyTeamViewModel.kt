package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.interactor.gameplay.GetUserTeam
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The my team tab's state: the user's team of the current match day, as its name and overall
 * points, and whether it is loading.
 */
@HiltViewModel
class MyTeamViewModel @Inject constructor(
    val store: Store,
    private val getUserTeam: GetUserTeam
) : ViewModel() {

    private val _teamNameAndTotPoints = MutableLiveData<Pair<String, String>>()
    val teamNameAndTotPoints: LiveData<Pair<String, String>> get() = _teamNameAndTotPoints

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    init {
        loadUserTeam()
    }

    fun loadUserTeam() {
        viewModelScope.launch {
            getUserTeam(OPT_TYPE, store.currentMatchDayId.value.toString(), PHASE_ID).collect { resource ->
                _showLoader.value = resource is Resource.Loading
                when (resource) {
                    is Resource.Success -> resource.data?.let { team ->
                        _teamNameAndTotPoints.value =
                            team.teamName.orEmpty() to (team.ovPoints ?: 0.0).toInt().toString()
                    }
                    is Resource.Error -> _message.value = resource.error?.message
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    private companion object {
        const val OPT_TYPE = "1"
        const val PHASE_ID = "1"
    }
}
