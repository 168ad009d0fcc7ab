/*
 * Backs the matches screen by wrapping a MatchesScreenDataContainer and showing its state to the
 * UI through LiveData. Match and draw updates from the polling services arrive as RxJava events
 * and are each passed to the container in a coroutine on viewModelScope. The container's mainFlow
 * is mirrored into data, so every paging state the container emits reaches observers. UI actions
 * such as paging, header clicks and focus changes are delegated straight to the container.
 */
package com.bradara.ucl.ui.matchesScreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.tracking.trackers.CrashlyticsTracker
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.DrawPollingService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matchesScreen.data.Header
import com.bradara.android.core.ui.matchesScreen.data.Item
import com.bradara.android.core.ui.matchesScreen.data.ItemRepository
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.matchesScreen.data.MatchesScreenDataContainer
import com.bradara.android.core.ui.matchesScreen.data.PagingState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class MatchesScreenViewModel @Inject constructor(
    application: Application,
    itemRepository: ItemRepository,
    drawPollingService: DrawPollingService,
    settingsHelper: SettingsHelperV2,
) : AndroidViewModel(application) {
    companion object {
        /**
         * Page size handed to the container when it is built.
         */
        private const val preferredItemsPerPage = 20
    }

    /**
     * Captured once at construction and passed to the container, so it stays fixed for the
     * ViewModel's lifetime.
     */
    private val today = Date()

    // Logs the failure and resets all loading states, keeping the error in the paging state
    private val ceh = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Emitting is a suspend call and handleException is not, so it runs in a new
            // coroutine. The handler reads matchesScreenDataSource only when it fires, which lets
            // it be declared before that property.
            viewModelScope.launch {
                CrashlyticsTracker.log(exception.stackTraceToString())
                matchesScreenDataSource.mainFlow.emit(
                    matchesScreenDataSource.mainFlow.value.copy(
                        error = exception,
                        appendLoadingState = LoadingState.IDLE,
                        prependLoadingState = LoadingState.IDLE,
                        initialLoadingState = LoadingState.IDLE
                    )
                )
            }
        }
    }

    /**
     * Receives ceh, so failures in coroutines the container launches with it end in the error
     * state above.
     */
    internal val matchesScreenDataSource: MatchesScreenDataContainer =
        MatchesScreenDataContainer(
            itemRepository,
            preferredItemsPerPage,
            today,
            viewModelScope,
            ceh,
            drawPollingService,
            settingsHelper
        )

    /**
     * Holds a default PagingState until mainFlow first emits.
     */
    val data = MutableLiveData(PagingState())

    private val disp = CompositeDisposable()

    /**
     * Property initializers run before this block, so the container already exists when the
     * subscriptions use it.
     */
    init {
        disp.add(
            MatchPollingService.subscribeAllMatches().subscribe(
                { result ->
                    viewModelScope.launch {
                        matchesScreenDataSource.onMatchWrapperUpdated(result)
                    }
                },
                { throwable ->
                    CrashlyticsTracker.log(throwable.stackTraceToString())
                })
        )

        // Error callbacks only log; they do not change the paging state.
        disp.add(
            drawPollingService.subscribe().subscribe(
                { wrapper ->
                    viewModelScope.launch { matchesScreenDataSource.onDrawWrapperUpdated(wrapper) }
                },
                { throwable ->
                    CrashlyticsTracker.log(throwable.stackTraceToString())
                }
            )
        )

        viewModelScope.launch {
            // viewModelScope runs on the main thread, which assigning data.value requires.
            matchesScreenDataSource.mainFlow.collectLatest {
                data.value = it
            }
        }
    }

    fun appendPage(item: Item) {
        viewModelScope.launch {
            matchesScreenDataSource.appendPage(item)
        }
    }

    override fun onCleared() {
        // Disposes both polling subscriptions so no further updates are forwarded.
        disp.clear()
        super.onCleared()
    }

    fun onHeaderClicked(item: Header) {
        viewModelScope.launch {
            matchesScreenDataSource.loadDataForPageHeader(item)
        }
    }

    fun onItemFocused(item: Item) {
        // Called directly, without a coroutine, unlike the paging and header actions.
        matchesScreenDataSource.onItemFocused(item)
    }

    fun prependPage(item: Item) {
        viewModelScope.launch {
            matchesScreenDataSource.prependPage(item)
        }
    }

    fun nullifyItemToFocus() {
        matchesScreenDataSource.nullifyItemToFocus()
    }
}
