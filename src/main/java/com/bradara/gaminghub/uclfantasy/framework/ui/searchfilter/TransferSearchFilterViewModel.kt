package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.interactors.GetPlayersUseCase
import com.bradara.gaminghub.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterManager
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.TransInOutPlayer
import com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.toTransInOutPlayerList
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The transfer player search: the players of the game paged from the local store through the SQL
 * of [playerPagingQueryBuilder] for the search text and the shared filter of [filterManager], and
 * the transfer cards (each squad slot changed since the team was saved) of [teamManager], with the
 * card in focus.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class TransferSearchFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ManageTeamManager val teamManager: TeamManager,
    private val getPlayersUseCase: GetPlayersUseCase,
    val store: Store,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    val filterManager: FilterManager,
    getGameDays: GetGameDays,
    val playerViewTextFormatter: PlayerViewTextFormatter,
) : ViewModel() {

    /** What the transfer screen handed on; null when it was opened without. */
    val bundleModel: TransferBundleModel? = savedStateHandle["trans_bundle_model"]

    /** The user's match days; null until read. */
    var gameDay: GameDay? = null
        private set

    private val _header = MutableLiveData<List<TransferFilterHeader>>(emptyList())
    val header: LiveData<List<TransferFilterHeader>> get() = _header

    /** True while a search text narrows the list. */
    private val _searchExpanded = MutableLiveData(false)
    val searchExpanded: LiveData<Boolean> get() = _searchExpanded

    private val _transferOutAndInPlayers = MutableLiveData(transferCards())
    val transferOutAndInPlayers: LiveData<List<TransInOutPlayer>> get() = _transferOutAndInPlayers

    /** The transfer card in focus; null until one is. */
    private val _currentCard = MutableLiveData<TransInOutPlayer?>(_transferOutAndInPlayers.value?.firstOrNull())
    val currentCard: LiveData<TransInOutPlayer?> get() = _currentCard

    private val cardToSelect = MutableSharedFlow<TransInOutPlayer>(extraBufferCapacity = 1)

    /** The card to scroll to after a change of the team, once changes have settled. */
    val shouldSelectedCardOnSwipe: Flow<TransInOutPlayer> = cardToSelect.debounce(CARD_SELECT_DEBOUNCE_MS)

    /** The search text and filter the list is paged for; null until the first is applied. */
    private val query = MutableStateFlow<Pair<String, FilterOptions?>?>(null)

    /** Bumped on each change of the team, so the rows show what is in it. */
    private val teamVersion = MutableStateFlow(0)

    val paginatedPlayersUiState: LiveData<PagingData<PlayerUiState>> =
        query.filterNotNull()
            .flatMapLatest { (searchText, options) -> channelFlow {
                val pages = getPlayersUseCase(playerPagingQueryBuilder.buildQuery(searchText, options)).cachedIn(this)
                combine(pages, teamVersion) { pagingData, _ ->
                    val headers = _header.value.orEmpty()
                    pagingData.map { player ->
                        val isSelected = teamManager.isPlayerAdded(player)
                        val isRecoverable = teamManager.isAvailableToBeRecovered(player)
                        playerUiState(
                            player = player,
                            isSelected = isSelected,
                            isRecoverable = isRecoverable,
                            isDisabled = !isSelected && !isRecoverable && !teamManager.isAvailableToBeAdded(player),
                            headers = headers,
                            options = options,
                            playerPagingQueryBuilder = playerPagingQueryBuilder,
                            playerViewTextFormatter = playerViewTextFormatter
                        )
                    }
                }.collect { send(it) }
            } }
            .asLiveData(viewModelScope.coroutineContext)

    init {
        getGameDays()
            .onEach { resource -> resource.data?.let { gameDay = it } }
            .launchIn(viewModelScope)
    }

    /** Pages the list again for [searchText] and [filterOptions]. */
    fun applyFilter(searchText: String, filterOptions: FilterOptions?) {
        _searchExpanded.value = searchText.isNotEmpty()
        _header.value = transferFilterHeaders(store.config?.transferFilterColumn.orEmpty(), store, filterOptions)
        query.value = searchText to filterOptions
    }

    /**
     * The user swiped to [transInOutPlayer]: it is the card in focus, and the list shows players of
     * the position of its outgoing player.
     */
    fun invokePageSwipedForFilter(transInOutPlayer: TransInOutPlayer) {
        _currentCard.value = transInOutPlayer
        val skill = transInOutPlayer.transOut?.position?.skill?.let { getSkillBasedOnIndex(it) } ?: return
        val options = filterManager.getFilterOptions().value ?: FilterOptions()
        if (options.skill != listOf(skill)) filterManager.setFilterApplied(options.copy(skill = listOf(skill)))
    }

    /**
     * The team changed in the squad slot of index [position]: the cards and rows are read again,
     * and the card of that slot is the one to scroll to.
     */
    fun setScrollToPlayerPosition(position: Int?) {
        val cards = transferCards()
        _transferOutAndInPlayers.value = cards
        teamVersion.value++
        val card = cards.firstOrNull { it.transOut?.position?.index == position } ?: return
        _currentCard.value = card
        cardToSelect.tryEmit(card)
    }

    private fun transferCards(): List<TransInOutPlayer> = teamManager.transferredOutAndIn().toTransInOutPlayerList()

    private companion object {
        const val CARD_SELECT_DEBOUNCE_MS = 300L
    }
}
