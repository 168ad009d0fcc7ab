package com.bradara.feature.match.presentation.center

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The match centre's state: one match, loaded and then followed live through [config], shown as
 * a header with its tabs. The state starts as Loading and stays on the last good match when a
 * later refresh fails.
 */
@HiltViewModel
class MatchDetailScreenViewodel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    val config: MatchDetailConfig,
    val dispatcher: CoroutineDispatcher,
    val playerDetailOpener: PlayerDetailOpener,
    themeProvider: ThemeProvider,
) : AndroidViewModel(application) {

    /** The opener's arguments, when the screen was opened with them. */
    val openerData: MatchDetailOpenerData? = savedStateHandle["args"]

    val theme = themeProvider.theme

    val uiStateFlow = MutableStateFlow<UIState<MatchDetailUiState>>(UIState.Loading)

    /** The live match subscription; MatchDetailLoader cancels it before starting another. */
    var subscriptionJob: Job? = null

    /** The id of the view holding the tab fragments. */
    val containerId: Int = View.generateViewId()

    /** The last position of the YouTube stream, in seconds. */
    var youtubeVideoCurrentPosition: Int = 0
        private set

    /** Loads the match and follows its updates. */
    fun loadMatch(matchId: String) {
        val loader = MatchDetailLoader(this, matchId)
        viewModelScope.launch { loader(this) }
    }

    /** Shows the polling service's copy of the match at once, when it has one. */
    suspend fun initialLoad(matchId: String) {
        config.getMatch(matchId)?.let { publish(it) }
    }

    /** Every match update the polling service emits becomes the shown state. */
    suspend fun subscribeMatchUpdates(matchId: String) {
        config.observeMatch(matchId).collect { match ->
            if (match != null) {
                publish(match)
            }
        }
    }

    /**
     * Loads the match anew; the subscription shows the result. A failure shows the error only
     * while no match is shown.
     */
    suspend fun loadData(matchId: String) {
        try {
            config.refreshMatch(matchId)
        } catch (e: Exception) {
            if (uiStateFlow.value !is UIState.Success) {
                uiStateFlow.value = UIState.Error(e)
            }
        }
    }

    fun setSelectedHeaderTab(tab: TabUiModel.Tab) {
        val state = (uiStateFlow.value as? UIState.Success)?.data ?: return
        SelectTabHandler(this)(state.matchHeader.availableTabs.indexOfFirst { it.tab == tab })
        viewModelScope.launch { config.selectTab(state.matchWrapper, tab, false) }
    }

    fun trackTabSelection(tabIndex: Int) {
        if (uiStateFlow.value is UIState.Success) {
            TrackTabSelectedHandler(this)(tabIndex)
        }
    }

    fun setYoutubeVideoCurrentPosition(position: Int) {
        youtubeVideoCurrentPosition = position
        UpdateVideoPositionHandler(this)(position.toFloat())
    }

    /**
     * Maps the match into the header; the selected tab is kept across updates, or taken from the
     * opener's arguments on the first one.
     */
    private suspend fun publish(matchWrapper: Any) {
        val current = (uiStateFlow.value as? UIState.Success)?.data
        val tab = current?.matchHeader?.selectedTab?.tab ?: openerData?.tab
        val isAuthorized = UefaCoreConfiguration.current.loginManagerProvider.isUserLoggedIn()
        val header = config.mapToMatchHeaderModel(matchWrapper, tab, isAuthorized) ?: return
        uiStateFlow.value = UIState.Success(MatchDetailUiState(matchWrapper, header))
    }

    override fun onCleared() {
        super.onCleared()
        subscriptionJob?.cancel()
        config.release()
    }
}

/** Tracks the screen of the tab at [tabIndex] of the given state, when that tab exists. */
internal suspend fun onTrackTabSelectedCoroutine(
    state: MatchDetailUiState,
    tabIndex: Int,
    viewModel: MatchDetailScreenViewodel,
) {
    val tab = state.matchHeader.availableTabs.getOrNull(tabIndex)?.tab ?: return
    viewModel.config.getTrackingDefinition(tab, state.matchWrapper)?.let {
        GlobalTrackerHelper.trackScreen(viewModel.getApplication(), it)
    }
}
