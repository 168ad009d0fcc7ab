/*
 * Holds the overview tab's state as flows. A single card collection, restarted by
 * refreshGamerCard, fills the card list and remembers the gamer card it came from. The menu flags
 * are derived from the kebab menu data and kept hot for as long as the view model lives. League
 * reactivation runs on its own, showing a loader and posting a success or error event with the
 * returned message.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.interactor.GetKebabMenuDataUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.gaminghub.uclfantasy.business.interactor.overview.GetOverviewCardsUseCase
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.MenuItemEnum
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Which entries of the overview's toolbar menu are shown. */
data class OverviewKebabMenu(
    val uclplusMenuVisible: Boolean,
    val editteamNameMenuVisible: Boolean,
    val uclRulesMenuVisible: Boolean
)

/**
 * The overview tab's state: its cards built from the gamer card, the toolbar menu, the header's
 * expanded state and the reactivation of last season's leagues.
 */
@HiltViewModel
class OverviewViewModel @Inject constructor(
    private val reActivateLeague: ReActivateLeague,
    private val getOverviewCardsUseCase: GetOverviewCardsUseCase,
    getKebabMenuDataUseCase: GetKebabMenuDataUseCase,
    private val preferenceManager: PreferenceManager,
    store: Store
) : ViewModel() {

    private val _cards = MutableStateFlow<List<Card>>(emptyList())
    val cards: StateFlow<List<Card>> get() = _cards

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing

    /**
     * Starts expanded; only setAppBarExpanded changes it.
     */
    private val _isExpanded = MutableStateFlow(true)
    val isExpanded: StateFlow<Boolean> get() = _isExpanded

    /**
     * Null until the first menu data arrives. Each flag needs both the dropdown switched on and
     * its item in the list, so with shouldShowDropdownMenu false all three are false even when
     * ACHIEVEMENT, EDIT_TEAM_NAME and RULES are listed.
     */
    val kebabMenu: StateFlow<OverviewKebabMenu?> =
        getKebabMenuDataUseCase.invoke(MenuItemHelper.Screens.Overview).map { menuData ->
            val items = menuData.menuItems.map { it.data }
            OverviewKebabMenu(
                uclplusMenuVisible = menuData.shouldShowDropdownMenu && MenuItemEnum.ACHIEVEMENT in items,
                editteamNameMenuVisible = menuData.shouldShowDropdownMenu && MenuItemEnum.EDIT_TEAM_NAME in items,
                uclRulesMenuVisible = menuData.shouldShowDropdownMenu && MenuItemEnum.RULES in items
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _reActivateLeagueSuccessEvent = MutableLiveData<Event<String>>()
    val reActivateLeagueSuccessEvent: LiveData<Event<String>> get() = _reActivateLeagueSuccessEvent

    private val _reActivateLeagueErrorEvent = MutableLiveData<Event<String>>()
    val reActivateLeagueErrorEvent: LiveData<Event<String>> get() = _reActivateLeagueErrorEvent

    /** Whether the next reload of the gamer card shows the refresh indicator until it arrives. */
    private var showGamerCardShimmer = false

    /**
     * The running card collection, kept so that a refresh can cancel it.
     */
    private var cardsJob: Job? = null

    /** The gamer card that the shown cards were built from. */
    private var gamerCard: GamerCard? = null

    init {
        refreshGamerCard()
    }

    fun setAppBarExpanded(expanded: Boolean) {
        _isExpanded.value = expanded
    }

    /**
     * Read by the next refreshGamerCard call; changing it does not affect a refresh that has
     * already started.
     */
    fun updateGamerCardShimmer(show: Boolean) {
        showGamerCardShimmer = show
    }

    /**
     * Starts the card collection again, so the gamer card is fetched anew. The previous
     * collection, with the card observer it started, is cancelled first.
     */
    fun refreshGamerCard() {
        cardsJob?.cancel()
        cardsJob = viewModelScope.launch {
            // The shimmer flag is read here and not cleared, so it applies to each refresh until
            // updateGamerCardShimmer changes it.
            _isRefreshing.value = showGamerCardShimmer
            // The first result of any kind ends the refresh indicator; results other than Success
            // leave the cards and the stored gamer card as they were.
            getOverviewCardsUseCase().collect { result ->
                _isRefreshing.value = false
                if (result is GetOverviewCardsUseCase.UseCaseResult.Success) {
                    gamerCard = result.gamerCard
                    _cards.value = result.cards
                }
            }
        }
    }

    /** Whether the match day is over and its points are being calculated. */
    fun isPointCalculation(): Boolean =
        gamerCard?.trCode == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value

    fun reActivateLeague(leagueId: String, leagueCode: String) {
        viewModelScope.launch {
            _loading.value = true
            // Uses the first user the preference flow emits; with no user or no guid, the call is
            // made with an empty guid.
            val guid = preferenceManager.getUser().firstOrNull()?.guid.orEmpty()
            // With three arguments this resolves to the injected use case, not to this
            // two-argument method. A null error or success message is posted as empty text.
            when (val result = reActivateLeague(leagueId, leagueCode, guid)) {
                is Resource.Error -> _reActivateLeagueErrorEvent.value =
                    Event(result.error?.message.orEmpty())
                is Resource.Success -> _reActivateLeagueSuccessEvent.value =
                    Event(result.message.orEmpty())
                is Resource.Loading -> Unit
            }
            // Reached after either outcome, since a Loading result is ignored.
            _loading.value = false
        }
    }

    /**
     * The card's button opens its page inside the hub, or else its link.
     */
    suspend fun collectDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard) {
        val page = dismissibleCard.buttonRedirectPage
        val link = dismissibleCard.buttonRedirectLink
        // An in-app button with an empty page falls back to the link, and with neither a usable
        // page nor a link nothing opens. For example, buttonInApp true, an empty page and a set
        // link opens the link.
        if (dismissibleCard.buttonInApp && !page.isNullOrEmpty()) {
            GamingHub.openScreen(FantasyGamingHub.GAME_ID, page, null)
        } else if (!link.isNullOrEmpty()) {
            GamingHub.openLink(link)
        }
    }
}
