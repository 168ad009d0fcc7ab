package com.bradara.gaminghub.uclfantasy.framework.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.interactor.FetchPlayers
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays
import com.bradara.gaminghub.uclfantasy.business.interactor.IngestDefaultTranslationUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.InitializeGameDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.mixed.PollMixed
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameCreateFlowUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.refresh.RefreshGameManageFlowUseCase
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import com.bradara.gaminghub.uclfantasy.framework.utilities.NetworkStatusTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model every screen of the game shares (scoped to the game's root fragment): it polls
 * the mixed feed and reloads the game's data when it changed or the connection came back, refreshes
 * the user's game on a pull, and runs the live player points polling for the screens that show
 * them. [burstEvent] tells the screens when a refresh starts (a user's pull) and when it is done.
 */
@HiltViewModel
class FantasyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pollMixed: PollMixed,
    private val networkStatusTracker: NetworkStatusTracker,
    fetchPlayers: FetchPlayers,
    private val refreshGameDataUseCase: RefreshGameDataUseCase,
    private val refreshGameCreateFlowUseCase: RefreshGameCreateFlowUseCase,
    private val refreshGameManageFlowUseCase: RefreshGameManageFlowUseCase,
    val store: Store,
    preferenceManager: PreferenceManager,
    getGameDays: GetGameDays,
    val menuItemHelper: MenuItemHelper,
    private val bustEndpointUseCase: BustEndpointUseCase,
    private val livePlayerPointPollingHelper: LivePlayerPointPollingHelper,
    private val ingestDefaultTranslationUseCase: IngestDefaultTranslationUseCase,
    private val endpointManager: EndpointManager
) : ViewModel() {

    /** A refresh of the game's data: [userAction] when it starts on the user's pull, else done. */
    data class BurstEvent(val userAction: Boolean)

    private val _burstEvent = MutableLiveData<Event<BurstEvent>>()
    val burstEvent: LiveData<Event<BurstEvent>>
        get() = _burstEvent

    private var mixedJob: Job? = null
    private var refreshJob: Job? = null

    init {
        // Once the game's data are loaded (mixed polling runs), a connection that comes back
        // reloads them: what changed while offline was missed.
        viewModelScope.launch {
            var wasConnected = true
            networkStatusTracker.networkStatus.collect { connected ->
                if (connected && !wasConnected && mixedJob != null) reloadGameData()
                wasConnected = connected
            }
        }
        viewModelScope.launch {
            try {
                ingestDefaultTranslationUseCase()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(TAG, "default translations: ", e)
            }
        }
    }

    /**
     * Starts polling the mixed feed (once the game's data are loaded); each change of the feed
     * reloads the game's data. A second call while polling does nothing.
     */
    fun startMixedPolling() {
        if (mixedJob?.isActive == true) return
        mixedJob = viewModelScope.launch {
            pollMixed(endpointManager.mixedApiUrl).collect {
                reloadGameData()
            }
        }
    }

    /** The user pulled to refresh: the game days are fetched again; the screens reload the rest on the burst. */
    fun refreshManage() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            _burstEvent.value = Event(BurstEvent(userAction = true))
            try {
                bustEndpointUseCase.bustAll()
                refreshGameManageFlowUseCase()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(TAG, "refreshManage: ", e)
            }
            _burstEvent.value = Event(BurstEvent(userAction = false))
        }
    }

    fun startLivePlayerPointPolling() {
        livePlayerPointPollingHelper.start(viewModelScope)
    }

    fun stopLivePlayerPointPolling() {
        livePlayerPointPollingHelper.stop()
    }

    /** The data may have changed: everything is loaded again, then the flow the user is in. */
    private fun reloadGameData() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            try {
                bustEndpointUseCase.bustAll()
                when (refreshGameDataUseCase()) {
                    InitializeGameDataUseCase.InitializationResult.UserWithTeam -> refreshGameManageFlowUseCase()
                    InitializeGameDataUseCase.InitializationResult.Failure -> Unit
                    else -> refreshGameCreateFlowUseCase()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(TAG, "reloadGameData: ", e)
            }
            _burstEvent.value = Event(BurstEvent(userAction = false))
        }
    }

    override fun onCleared() {
        livePlayerPointPollingHelper.stop()
        super.onCleared()
    }

    companion object {
        private const val TAG = "FantasyViewModel"
    }
}
