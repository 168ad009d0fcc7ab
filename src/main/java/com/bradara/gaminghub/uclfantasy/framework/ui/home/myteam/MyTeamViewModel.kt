/*
 * Loads the match days and the user's team for the my team tab and exposes them as LiveData. Match
 * days are built from the game days result and the cached fixtures, and then the one whose id
 * matches the store's current match day is selected. Selecting a match day restarts two
 * collections, its game play state and the user's team for that day. Each runs in its own job, so
 * only the latest selection writes its values.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGamePlayState
import com.bradara.gaminghub.uclfantasy.business.interactor.gameplay.GetUserTeam
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The my team tab's state: the match days the user played as a carousel, the user's team of the
 * selected match day, as its name and overall points, and whether it is loading.
 */
@HiltViewModel
class MyTeamViewModel @Inject constructor(
    val store: Store,
    private val getUserTeam: GetUserTeam,
    private val getGameDays: GetGameDays,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val fixtureToMatchDayUiModelMapper: FixtureToMatchDayUiModelMapper,
    private val getGamePlayState: GetGamePlayState,
    private val playerViewTextFormatter: PlayerViewTextFormatter
) : ViewModel() {

    private val _matchDayUiModels = MutableLiveData<List<MatchDayUiModel>>()
    val matchDayUiModels: LiveData<List<MatchDayUiModel>> get() = _matchDayUiModels

    private val _selectedMatchDay = MutableLiveData<MatchDayUiModel>()
    val selectedMatchDay: LiveData<MatchDayUiModel> get() = _selectedMatchDay

    private val _gamePlayState = MutableLiveData<GamePlayState?>()
    val gamePlayState: LiveData<GamePlayState?> get() = _gamePlayState

    private var teamJob: Job? = null
    private var gamePlayStateJob: Job? = null

    private val _teamNameAndTotPoints = MutableLiveData<Pair<String, String>>()
    val teamNameAndTotPoints: LiveData<Pair<String, String>> get() = _teamNameAndTotPoints

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> get() = _message

    /**
     * The current match day's team starts loading at once; when the match days arrive and the
     * current one is among them, selectMatchDay restarts that load for the same day.
     */
    init {
        loadUserTeam()
        loadMatchDays()
    }

    private fun loadMatchDays() {
        viewModelScope.launch {
            // Waits for the first result that is not Loading; an Error leaves gameDay null, which
            // makes the filter below drop every fixture and publish an empty list.
            val gameDay = (getGameDays().first { it !is Resource.Loading } as? Resource.Success)?.data
            // Suspends until the cache emits a non-null fixture list, then uses only that first
            // list.
            val fixtures = fixtureCacheDataSource.getAllFixtures().filterNotNull().first()
            // mdDetails is keyed by text, so a fixture with mdId 3 is kept only when the key "3"
            // exists.
            val matchDays = fixtures
                .filter { gameDay?.mdDetails?.containsKey(it.mdId.toString()) == true }
                .map {
                    fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                        store = store,
                        fixture = it,
                        gameDay = gameDay,
                        defaultRank = 0,
                        playerViewTextFormatter = playerViewTextFormatter
                    )
                }
            _matchDayUiModels.value = matchDays
            // When no match day matches, nothing is selected and selectedMatchDay keeps no value.
            matchDays.firstOrNull { it.mdId == store.currentMatchDayId.value }?.let { selectMatchDay(it) }
        }
    }

    /** Shows the user's team of [matchDayUiModel]'s match day. */
    fun selectMatchDay(matchDayUiModel: MatchDayUiModel) {
        _selectedMatchDay.value = matchDayUiModel
        // Cancelling first stops the previous day's state collection from overwriting the new one.
        gamePlayStateJob?.cancel()
        gamePlayStateJob = viewModelScope.launch {
            getGamePlayState.invoke(matchDayUiModel.fixture).collect { _gamePlayState.value = it }
        }
        loadUserTeam(matchDayUiModel.mdId)
    }

    /**
     * The default is read from the store on each call, not once.
     */
    fun loadUserTeam(matchDayId: Int = store.currentMatchDayId.value) {
        teamJob?.cancel()
        teamJob = viewModelScope.launch {
            // Every emission updates the loader: on for Loading, off for anything else. On success
            // a null team name shows as empty text, and overall points are truncated, so 57.9
            // shows as "57" and null as "0". An Error may post a null message, which the screen
            // does not show.
            getUserTeam(OPT_TYPE, matchDayId.toString(), PHASE_ID).collect { resource ->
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
