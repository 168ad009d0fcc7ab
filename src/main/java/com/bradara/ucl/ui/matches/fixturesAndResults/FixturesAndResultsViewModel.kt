/*
 * Backs a matches screen by mirroring the paging state of a FixturesAndResultScreenDataContainer
 * into uiState and routing user paging, header and focus actions to that container on the IO
 * dispatcher. Match updates from MatchPollingService and draw updates from DrawPollingService are
 * also forwarded into the container as they arrive. Failures in container work are logged, and the
 * paging state is reset to idle. Subscriptions start in init, and onCleared releases the Rx
 * subscription and the draw channel.
 */
package com.bradara.ucl.ui.matches.fixturesAndResults

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.FixturesAndResultScreenDataContainer
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.presentation.matches.IFixturesAndResultsViewModel
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class FixturesAndResultsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    itemRepository: ItemRepository,
    themeProvider: ThemeProvider,
    coroutineScope: CoroutineScope,
    private val settingsHelper: SettingsHelperV2,
    sponsorService: SponsorsService,
    private val drawPollingService: DrawPollingService,
    matchPollingService: MatchPollingService
) : AndroidViewModel(application), IFixturesAndResultsViewModel {
    /**
     * Captured once at construction and handed to the container, so every page load uses the same
     * reference date.
     */
    private val startDate = Date()

    /**
     * Used for container work and match updates, but not for draw updates. It logs the trace, then
     * sets all three loading states to IDLE. The error is set only when no items are loaded yet.
     * For example, a failed append with 20 items keeps the list and leaves error null, while a
     * failed initial load with an empty list shows the throwable.
     */
    private val ceh = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.IO) {
            CrashlyticsTracker.logMessage(throwable.stackTraceToString())
            dataContainer.pagingState.emit(
                dataContainer.pagingState.value.copy(
                    initialLoadingState = LoadingState.IDLE,
                    prependLoadingState = LoadingState.IDLE,
                    appendLoadingState = LoadingState.IDLE,
                    error = if (dataContainer.pagingState.value.items.isNotEmpty()) null else throwable
                )
            )
        }
    }

    /**
     * This is the state the UI observes. It copies each container emission and is also written
     * directly by saveFirstVisibleItemIndex.
     */
    private val pagingState = MutableStateFlow(MatchesPagingState())
    /**
     * Holds the match polling subscription so onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Builds the UI state; it is updated with data from the draw and match polling services.
     */
    private val dataContainer: FixturesAndResultScreenDataContainer = FixturesAndResultScreenDataContainer(
        competitionId = savedStateHandle.get<String>(CID_KEY).orEmpty(),
        itemRepository = itemRepository,
        startDate = startDate,
        scope = viewModelScope,
        exceptionHandler = ceh,
        drawPollingService = drawPollingService,
        settingsHelper = settingsHelper,
        themeProvider = themeProvider,
        sponsorService = sponsorService
    )

    init {
        // Each match wrapper is applied on IO under ceh. An error from the stream is only logged,
        // and the Rx subscription then ends.
        matchPollingService.observeAllMatches()
            .subscribe(
                {
                    viewModelScope.launch(Dispatchers.IO + ceh) {
                        dataContainer.onMatchWrapperUpdated(it)
                    }
                },
                {
                    CrashlyticsTracker.logMessage(it.stackTraceToString())
                }
            )
            .also { disposables.add(it) }

        // Runs in the injected scope rather than viewModelScope, so it is not cancelled when the
        // ViewModel is cleared; onCleared must remove the channel with the same key.
        coroutineScope.launch(Dispatchers.IO) {
            // toString() is the subscriber key; onCleared removes the channel under the same value.
            drawPollingService.getChannel(this@FixturesAndResultsViewModel.toString()).consumeAsFlow()
                .filterNotNull()
                .collect {
                    // The update is relaunched in viewModelScope so that container work stops when
                    // the ViewModel is cleared, even though the collector runs in the injected
                    // scope.
                    viewModelScope.launch(Dispatchers.IO) {
                        dataContainer.onDrawDetailUpdated(it)
                    }
                }
        }

        // collectLatest drops an unfinished emit if the container produces a newer state first.
        viewModelScope.launch(Dispatchers.IO) {
            dataContainer.pagingState.collectLatest {
                pagingState.emit(it)
            }
        }
    }

    /**
     * Returns the mutable flow itself rather than a read-only view.
     */
    override val uiState: MutableStateFlow<MatchesPagingState>
        get() = pagingState

    /**
     * Loads the page that follows the given item, off the main thread.
     */
    override fun appendPage(item: Item) {
        viewModelScope.launch(Dispatchers.IO) {
            dataContainer.appendPage(item)
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the paging calls.
     */
    override fun onItemLongClick(item: Item) {
        dataContainer.onItemFocused(item)
    }

    /**
     * Loads the page before the given item, off the main thread.
     */
    override fun prependPage(item: Item) {
        viewModelScope.launch(Dispatchers.IO) {
            dataContainer.prependPage(item)
        }
    }

    /**
     * Loads the data for the page belonging to the tapped date header.
     */
    override fun onHeaderClicked(item: Header.DateHeader) {
        viewModelScope.launch(Dispatchers.IO) {
            dataContainer.loadDataForPageHeader(item)
        }
    }

    /**
     * The channel key is toString(), which matches the key used in init, so the injected-scope
     * collector's channel is the one removed.
     */
    override fun onCleared() {
        disposables.dispose()
        drawPollingService.removeChannel(toString())
        super.onCleared()
    }

    /**
     * Only clears the item to focus; it does not reload any pages.
     */
    override fun refresh() {
        dataContainer.nullifyItemToFocus()
    }

    /**
     * Copies the current state with the new index, leaving the items and loading states unchanged.
     */
    override fun saveFirstVisibleItemIndex(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            pagingState.emit(pagingState.value.copy(firstVisibleItemIndex = index))
        }
    }

    /**
     * Whether round names should be displayed for the competition's matches/draws content.
     *
     * Falls back to false when there is no such content or the flag is not set.
     */
    override fun isFavourite(competitionId: String): Boolean =
        settingsHelper.rsRepository
            .getContentByType2(CoreContent.Type.MATCHES_DRAWS, competitionId)
            ?.displayRoundsName ?: false

    companion object {
        /**
         * Key read from SavedStateHandle; when it is missing, the competition id becomes an empty
         * string.
         */
        private const val CID_KEY = "competitionId"
    }
}
