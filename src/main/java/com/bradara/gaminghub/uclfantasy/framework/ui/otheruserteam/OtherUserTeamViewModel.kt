/*
 * Holds the state of the screen that shows another user's team, reading its bundle from saved
 * state under "opponent_guid". On creation it seeds points and rank from the bundle and builds the
 * match day carousel. Only cached fixtures whose match day appears in the opponent's game days are
 * kept, and the highlighted one is then opened. getOtherUserTeam is the single path that switches
 * match day: it restarts the game-play-state collection and the team load, fills the read-only
 * team manager and derives both booster chip states. The two booster buttons jump to their
 * booster's match day through that same path.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.Mode
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManagerImpl
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGamePlayState
import com.bradara.gaminghub.uclfantasy.business.interactor.GetLocalPlayers
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.FixtureToMatchDayUiModelMapper
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Another user's team (or the user's own, seen from a leaderboard): the match days he played as a
 * carousel, his team of the selected match day on the pitch (read only), his overall points and
 * rank, and the boosters he played.
 */
@HiltViewModel
class OtherUserTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val store: Store,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val gameplayRepository: GameplayRepository,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val fixtureToMatchDayUiModelMapper: FixtureToMatchDayUiModelMapper,
    private val getGamePlayState: GetGamePlayState,
    private val getLocalPlayers: GetLocalPlayers
) : ViewModel() {

    /** The fragment's arguments, under the key its newInstance stores the bundle. */
    val otherUserTeamBundle: OtherUserTeamBundle? = savedStateHandle.get<OtherUserTeamBundle>("opponent_guid")

    /** This screen's own team, apart from the user's: the pitch only shows it. */
    val teamManager: TeamManager = TeamManagerImpl()

    private val _matchDayUiModels = MutableLiveData<List<MatchDayUiModel>>()
    val matchDayUiModels: LiveData<List<MatchDayUiModel>> get() = _matchDayUiModels

    private val _selectedMatchDay = MutableLiveData<MatchDayUiModel>()
    val selectedMatchDay: LiveData<MatchDayUiModel> get() = _selectedMatchDay

    private val _gamePlayState = MutableLiveData<GamePlayState?>()
    val gamePlayState: LiveData<GamePlayState?> get() = _gamePlayState

    private val _userTeam = MutableLiveData<List<Player>?>()
    val userTeam: LiveData<List<Player>?> get() = _userTeam

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    /** Overall points, rank, and the rank's change (none known here). */
    private val _overallPtsAndRank = MutableLiveData<Triple<String?, String?, String?>?>()
    val overallPtsAndRank: LiveData<Triple<String?, String?, String?>?> get() = _overallPtsAndRank

    private val _limitlessChipButtonState = MutableLiveData<BoosterChipState>(BoosterChipState.Disabled)
    val limitlessChipButtonState: LiveData<BoosterChipState> get() = _limitlessChipButtonState

    private val _wildCardChipButtonState = MutableLiveData<BoosterChipState>(BoosterChipState.Disabled)
    val wildCardChipButtonState: LiveData<BoosterChipState> get() = _wildCardChipButtonState

    private var team: UserTeam? = null
    private var teamJob: Job? = null
    private var gamePlayStateJob: Job? = null

    init {
        // Without a bundle nothing loads, and every LiveData except the loader and chip states
        // stays empty.
        otherUserTeamBundle?.let { bundle ->
            _overallPtsAndRank.value = Triple(bundle.overall, bundle.rank, null)
            loadMatchDays(bundle)
        }
    }

    private fun loadMatchDays(bundle: OtherUserTeamBundle) {
        viewModelScope.launch {
            _showLoader.value = true
            // A failed request leaves gameDay null, so the filter below keeps no fixture and the
            // carousel is empty.
            val gameDay = (gameplayRepository.getOpponentGameDays(bundle.guid, FantasyGamingHubConstant.languageCode)
                as? Resource.Success)?.data
            // Suspends until the cache emits its first non-null fixtures and takes only that
            // emission.
            val fixtures = fixtureCacheDataSource.getAllFixtures().filterNotNull().first()
            val matchDays = fixtures
                .filter { gameDay?.mdDetails?.containsKey(it.mdId.toString()) == true }
                .map {
                    fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                        store = store,
                        fixture = it,
                        gameDay = gameDay,
                        defaultRank = 0,
                        otherUserTeamBundle = bundle,
                        playerViewTextFormatter = playerViewTextFormatter
                    )
                }
            _matchDayUiModels.value = matchDays
            _showLoader.value = false
            // Opens the first highlighted match day. With none highlighted, no match day is
            // selected and no team is loaded.
            matchDays.firstOrNull { it.isHighlighted }?.let(::getOtherUserTeam)
        }
    }

    /** Shows the team the user played in [matchDayUiModel]'s match day. */
    fun getOtherUserTeam(matchDayUiModel: MatchDayUiModel) {
        // Without a bundle, nothing happens, not even the selection.
        val bundle = otherUserTeamBundle ?: return
        _selectedMatchDay.value = matchDayUiModel
        // Cancelling first leaves one collector, so the stream of a match day left behind cannot
        // overwrite the new one.
        gamePlayStateJob?.cancel()
        gamePlayStateJob = viewModelScope.launch {
            getGamePlayState.invoke(matchDayUiModel.fixture).collect { _gamePlayState.value = it }
        }
        // Likewise, a pending team request for an earlier match day is dropped, so its players and
        // chips never land.
        teamJob?.cancel()
        teamJob = viewModelScope.launch {
            _showLoader.value = true
            // The opponent's guid is the client the gameplay service answers for.
            val resource = gameplayRepository.getOpponentTeam(
                matchDayUiModel.mdId.toString(),
                PHASE_ID,
                bundle.guid,
                FantasyGamingHubConstant.languageCode
            )
            val userTeam = (resource as? Resource.Success)?.data
            team = userTeam
            // Players in the response win. If they are absent or empty, the ids are looked up
            // locally, taking the first emission. With neither, the pitch is empty.
            val players = userTeam?.players?.takeIf { it.isNotEmpty() }
                ?: userTeam?.playerIds?.let { ids -> getLocalPlayers(ids.map { it.id.toString() }).first() }
                ?: emptyList()
            // Filled before userTeam is published, so observers of userTeam find the manager
            // already holding these players.
            teamManager.setTeam(players, Mode.READ_ONLY)
            _userTeam.value = players
            // team was set just above, so a failed request makes both chips Disabled.
            _limitlessChipButtonState.value = chipState(
                taken = userTeam?.isBoosterOneTaken,
                active = userTeam?.isBoosterOneActive,
                playedMdId = userTeam?.boosterOneMdID,
                mdId = matchDayUiModel.mdId
            )
            _wildCardChipButtonState.value = chipState(
                taken = userTeam?.isWildCardTaken,
                active = userTeam?.isWildCard,
                playedMdId = userTeam?.userWildCardMatchday,
                mdId = matchDayUiModel.mdId
            )
            _showLoader.value = false
        }
    }

    /** Shows the match day the limitless booster was played in. */
    fun limitlessButtonClick() {
        // Does nothing while no team is loaded or the team has no booster match day.
        showMatchDay(team?.boosterOneMdID)
    }

    /** Shows the match day the wildcard was played in. */
    fun wildCardButtonClick() {
        showMatchDay(team?.userWildCardMatchday)
    }

    private fun showMatchDay(mdId: Int?) {
        mdId ?: return
        // Already showing that match day, so nothing is reloaded.
        if (mdId == _selectedMatchDay.value?.mdId) return
        // Only a match day present in the carousel can be opened. An id outside it is ignored.
        _matchDayUiModels.value?.firstOrNull { it.mdId == mdId }?.let(::getOtherUserTeam)
    }

    /**
     * Example: with taken 1, played in match day 4 and active 1, viewing match day 4 gives
     * ActiveInCurrentMd. Viewing any other match day, earlier or later, gives PlayedInPreviousMd.
     * A taken value of 0 or null gives NotPlayed.
     */
    private fun chipState(taken: Int?, active: Int?, playedMdId: Int?, mdId: Int): BoosterChipState = when {
        team == null -> BoosterChipState.Disabled
        taken != 1 -> BoosterChipState.NotPlayed
        playedMdId == mdId && active == 1 -> BoosterChipState.ActiveInCurrentMd
        playedMdId == mdId -> BoosterChipState.PlayedInCurrentMd
        else -> BoosterChipState.PlayedInPreviousMd
    }

    private companion object {
        /**
         * Sent as the phase on every opponent team request.
         */
        const val PHASE_ID = "1"
    }
}
