/*
 * A view model for picking a squad from a paged, filtered and sorted player list. Screen events
 * come in through setEvent, and the single state flow is replaced through updateState. One-time
 * actions go out on the effect flow. A strip of squad slots has one focused slot, and that slot's
 * position sets the list's position filter. Each player row is marked picked or disabled against
 * the team manager's squad. fetchPlayers cancels the previous paging job, so only the newest query
 * writes the list. Each squad change bumps squadVersion, which maps the current page again so the
 * rows follow what is picked.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.GameState
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerCaseError
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.gaminghub.uclfantasy.framework.interactors.GetPlayersUseCase
import com.bradara.gaminghub.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerPopupAction
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.playerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.transferFilterHeaders
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The create-team player list: the players of the game paged from the local store through the
 * SQL of [playerPagingQueryBuilder] (search text, position, price and club filters, sorting), the
 * chosen-players strip of the squad held by [teamManager], and the budget left.
 *
 * The team budget is [TeamManager.teamMaxValue], which this screen sets from the game's budget in
 * the constraints.
 */
@HiltViewModel
class CreatePlayerFilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @CreateTeamManager private val teamManager: TeamManager,
    private val store: Store,
    private val getPlayersUseCase: GetPlayersUseCase,
    private val playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    private val playerViewTextFormatter: PlayerViewTextFormatter,
    private val gameState: GameState,
) : ViewModel() {

    /**
     * Every change goes through updateState, which replaces the whole value with a reduced copy.
     */
    private val _uiState = MutableStateFlow(PlayerFilterState())
    val uiState: StateFlow<PlayerFilterState> = _uiState.asStateFlow()

    val currentState: PlayerFilterState
        get() = _uiState.value

    /** Shared: the screen collects the scroll and search effects apart from the popups. */
    private val _effect = MutableSharedFlow<PlayerFilterEffect>(extraBufferCapacity = 16)
    val effect: Flow<PlayerFilterEffect> = _effect.asSharedFlow()

    /** Whether the last settled page came back empty; null until a page has settled. */
    private val isPageEmpty = MutableStateFlow<Boolean?>(null)

    /** Bumped on each change of the squad, so the rows show what is picked. */
    private val squadVersion = MutableStateFlow(0)

    /**
     * Used only to decide whether the team drop-down shows as filtered. It stays empty until
     * UpdateAllTeamData arrives.
     */
    private var allTeams: List<Team> = emptyList()
    /**
     * The one coroutine collecting player pages. It is cancelled and replaced on each fetchPlayers
     * call.
     */
    private var pagingJob: Job? = null

    /**
     * Several events end in fetchPlayers with only a query or only options. The other one is kept
     * from the current state.
     */
    fun setEvent(event: PlayerFilterEvent) {
        when (event) {
            PlayerFilterEvent.InitializeRequiredData -> initializeRequiredData()
            is PlayerFilterEvent.FetchPlayerPagination -> fetchPlayers(event.query, event.filterOptions)
            is PlayerFilterEvent.UpdateFilterOption -> fetchPlayers(filterOptions = event.filterOptions)
            is PlayerFilterEvent.UpdateAllTeamData -> {
                allTeams = event.teams
                // The drop-down flags are recomputed because the team flag compares the chosen
                // clubs against the size of allTeams.
                updateState { copy(dropDownFilterState = dropDownFilterState(filterOptions)) }
            }
            is PlayerFilterEvent.SearchPlayer -> fetchPlayers(query = event.query)
            is PlayerFilterEvent.OnSorting -> onSorting(event.header)
            is PlayerFilterEvent.CheckIfPageEmpty -> {
                // A count of 0 sets isPageEmpty, which feeds collectPlayerEmptyState, and shows
                // the no-result placeholder. Any other count clears the placeholder.
                val isEmpty = event.itemCount == 0
                isPageEmpty.value = isEmpty
                updateState { copy(placeHolderRes = if (isEmpty) noResultPlaceholder() else null) }
            }
            is PlayerFilterEvent.PlayerInfoClick -> showPlayerPopup(event.player)
            is PlayerFilterEvent.PlayerItemClick ->
                if (teamManager.isPlayerAdded(event.player)) removePlayer(event.player) else addPlayer(event.player)
            is PlayerFilterEvent.AddPlayer -> addPlayer(event.player)
            is PlayerFilterEvent.RemovePlayer -> removePlayer(event.player)
            is PlayerFilterEvent.OnPlayerPopupAction -> when (event.action) {
                PlayerPopupAction.ADD_PLAYER -> addPlayer(event.player)
                PlayerPopupAction.REMOVE_PLAYER -> removePlayer(event.player)
            }
            is PlayerFilterEvent.SkillPlaceHolderChanged -> focusPosition(event.playerPosition)
            is PlayerFilterEvent.SkillFilterSelectionMoveNext -> moveSkillFilter(event.direction)
            is PlayerFilterEvent.ChangePlayerPosition -> changePlayerPosition(event.direction)
            is PlayerFilterEvent.PlayerPlaceHolderClicked -> {
                val player = event.playerPlaceholder.player
                // Only the clear button on a slot that holds a player removes him. A tap on the
                // clear button of an empty slot is handled like a plain tap: it focuses the slot
                // and scrolls to it.
                if (event.isClearBtnClicked && player != null) {
                    removePlayer(player)
                } else {
                    focusPosition(event.playerPlaceholder.playerPosition)
                    event.position?.let { sendEffect(PlayerFilterEffect.ScrollToPlaceholder(it)) }
                }
            }
            is PlayerFilterEvent.OnPlaceHolderLongPress ->
                teamManager.selectedPlayersByPosition?.values?.firstOrNull { it.id == event.playerId }
                    ?.let { showPlayerPopup(it) }
            PlayerFilterEvent.ReviewTeamButtonClick -> {
                // Only a short squad gets the warning, for example 14 of 15. A full squad sends
                // nothing from here.
                if (currentState.selectedPlayerCount < currentState.totalAllowedPlayerCount) {
                    sendEffect(
                        PlayerFilterEffect.ShowKitMessage(
                            MessageData.warning(store.getTranslation("create_team_pick_all_players") { "Pick all 15 players to review your squad" })
                        )
                    )
                }
            }
            PlayerFilterEvent.OnPositionFilterClick -> sendEffect(PlayerFilterEffect.ShowSkillPickerDialog)
            PlayerFilterEvent.OnPriceFilterClick -> sendEffect(PlayerFilterEffect.ShowPricePickerDialog)
            PlayerFilterEvent.OnTeamFilterClick -> sendEffect(PlayerFilterEffect.ShowTeamPickerDialog)
            PlayerFilterEvent.SearchButtonClick -> updateState { copy(isSearchExpanded = true) }
            // Closing the search collapses it, tells the screen, and pages again with an empty
            // query, so the old text stops filtering the list.
            PlayerFilterEvent.CloseSearchButtonClick -> {
                updateState { copy(isSearchExpanded = false) }
                sendEffect(PlayerFilterEffect.CloseSearch)
                fetchPlayers(query = "")
            }
        }
    }

    /**
     * Calls [onEmptyState] each time a settled page of the list comes back empty and
     * [onNotEmptyState] when it has players; suspends while collecting.
     */
    suspend fun collectPlayerEmptyState(onEmptyState: () -> Unit, onNotEmptyState: () -> Unit) {
        // filterNotNull skips the null start. isPageEmpty is a StateFlow, so equal values in a row
        // are merged: a callback runs once for the current value and then only when emptiness
        // flips.
        isPageEmpty.filterNotNull().collect { isEmpty ->
            if (isEmpty) onEmptyState() else onNotEmptyState()
        }
    }

    /**
     * Reads the navigation arguments and sets the budget only when the constraints carry one.
     * Nothing is paged here; the list loads on the first event that calls fetchPlayers.
     */
    private fun initializeRequiredData() {
        val playerPosition: PlayerPosition? = savedStateHandle["player_position"]
        val showLineUpStatus: Boolean = savedStateHandle["show_line_up_status"] ?: false
        store.constraints?.maxTeamValue?.let { teamManager.teamMaxValue = it }
        // The focus goes to the passed position, else the first free slot, else the first slot
        // when the squad is full.
        val focused = playerPosition ?: firstFreePosition() ?: PlayerPosition.entries.first()
        // listOfNotNull gives an empty skill list when the slot's skill index has no Skill, and
        // dropDownFilterState counts an empty list as no position filter.
        val filterOptions = currentState.filterOptions.copy(skill = listOfNotNull(getSkillBasedOnIndex(focused.skill)))
        // withSquad runs on the copy that already has the new focus, so the strip marks the right
        // slot as focused.
        updateState {
            copy(
                showLineupStatus = showLineUpStatus,
                currentFocusedPlayerPosition = focused,
                filterOptions = filterOptions,
                headers = buildHeaders(filterOptions),
                dropDownFilterState = dropDownFilterState(filterOptions),
            ).withSquad()
        }
    }

    /** Pages the players again for [query] and [filterOptions]; a null one keeps the current one. */
    private fun fetchPlayers(query: String? = null, filterOptions: FilterOptions? = null) {
        // An empty string is not null, so passing "" clears the search, while null keeps the
        // current text.
        val searchQuery = query ?: currentState.searchQuery
        val options = filterOptions ?: currentState.filterOptions
        updateState {
            copy(
                searchQuery = searchQuery,
                filterOptions = options,
                headers = buildHeaders(options),
                dropDownFilterState = dropDownFilterState(options),
            )
        }
        val sql = playerPagingQueryBuilder.buildQuery(searchQuery, options)
        // Cancelling first stops an older query's pages from overwriting the state after a newer
        // query starts.
        pagingJob?.cancel()
        pagingJob = viewModelScope.launch {
            // Caching in the job's scope lets combine hand the same loaded PagingData on again
            // after a squad change without reloading. The cache ends with the job.
            val pages = getPlayersUseCase(sql).cachedIn(this)
            // squadVersion only triggers the re-emission; its value is dropped. The map on the
            // next line then reads the team manager as it is at that time, with the options of
            // this fetch.
            combine(pages, squadVersion) { pagingData, _ -> pagingData }.collect { pagingData ->
                val uiStates: PagingData<PlayerUiState> = pagingData.map { it.toPlayerUiState(options) }
                updateState { copy(paginatedPlayerList = pagingData, paginatedPlayerUiStateList = uiStates) }
            }
        }
    }

    private fun onSorting(header: TransferFilterHeader) {
        // A tap sorts by that column DESC unless it is already the first sort column and DESC,
        // which flips it to ASC. So price goes DESC, ASC, then DESC again. The new single header
        // replaces the whole orderBy list.
        if (header.disabled) return
        val current = currentState.filterOptions.orderBy?.firstOrNull()
        val order = if (current?.dbColumnName == header.dbColumnName && current.order == Order.DESC) Order.ASC else Order.DESC
        fetchPlayers(filterOptions = currentState.filterOptions.copy(orderBy = listOf(header.copy(isSelected = true, order = order))))
    }

    private fun addPlayer(player: Player) {
        val focused = currentState.currentFocusedPlayerPosition
        // The focused slot takes the player when it is free and of his position; else the team
        // manager picks the first free slot of his position.
        val index = focused?.takeIf {
            // For example, a free focused goalkeeper slot takes a goalkeeper at its index. A
            // defender gets a null index instead.
            it.skill == player.skill && teamManager.selectedPlayersByPosition?.get(it) == null
        }?.index
        val playerCase = teamManager.transferInPlayer(player, index)
        if (playerCase.success) {
            // The strip and budget are updated first. Focus then moves only if the focused slot is
            // now taken.
            squadChanged()
            moveFocusToNextFreePosition()
        } else {
            // Every failure other than ALREADY_ADDED shows the position-full message.
            val message = when (playerCase.error) {
                PlayerCaseError.ALREADY_ADDED -> store.getTranslation("player_already_added") { "This player is already in your squad" }
                else -> store.getTranslation("position_full") { "You have picked all players for this position" }
            }
            sendEffect(PlayerFilterEffect.ShowMessagePopup(MessageData.warning(message)))
        }
    }

    private fun removePlayer(player: Player) {
        val playerCase = teamManager.removePlayer(player)
        if (playerCase.success) {
            // Focus goes to the slot freed by the removal, matched by its index. When no entry
            // matches, or the removal fails, focus is left as it was.
            val position = PlayerPosition.entries.firstOrNull { it.index == playerCase.position }
            squadChanged()
            position?.let { focusPosition(it) }
        }
    }

    private fun showPlayerPopup(player: Player) {
        sendEffect(
            PlayerFilterEffect.ShowPlayerPopup(
                player = player,
                mode = teamManager.mode.value,
                mdId = store.constraints?.matchdayId,
                buttonVisibility = true
            )
        )
    }

    /** Focuses the slot [position] of the strip and narrows the list to its position. */
    private fun focusPosition(position: PlayerPosition) {
        // Refocusing the same slot does nothing: the strip is not rebuilt and the list is not
        // paged again.
        if (currentState.currentFocusedPlayerPosition == position) return
        updateState { copy(currentFocusedPlayerPosition = position).withSquad() }
        val skill = getSkillBasedOnIndex(position.skill)
        // Moving between slots of the same position keeps the list without reloading it.
        if (currentState.filterOptions.skill != listOfNotNull(skill)) {
            fetchPlayers(filterOptions = currentState.filterOptions.copy(skill = listOfNotNull(skill)))
        }
    }

    private fun moveSkillFilter(direction: PlayerFilterEvent.SkillFilterSelectionMoveNext.Direction) {
        val skills = Skill.entries
        // A current skill exists only when exactly one skill is filtered. Otherwise the move
        // starts at the first skill, whatever the direction.
        val currentSkill = currentState.filterOptions.skill.singleOrNull()
        val step = if (direction == PlayerFilterEvent.SkillFilterSelectionMoveNext.Direction.NEXT) 1 else -1
        val next = if (currentSkill == null) skills.first()
        else skills[(skills.indexOf(currentSkill) + step + skills.size) % skills.size]
        // Takes the first free slot of that skill, or the first slot of it when all are filled.
        val position = PlayerPosition.entries.filter { it.skill == next.id }
            .let { ofSkill -> ofSkill.firstOrNull { teamManager.selectedPlayersByPosition?.get(it) == null } ?: ofSkill.first() }
        focusPosition(position)
        sendEffect(PlayerFilterEffect.ScrollToPlaceholder(position.index))
    }

    private fun changePlayerPosition(direction: PlayerFilterEvent.ChangePlayerPosition.Direction) {
        // With no focus the count starts at 0, so NEXT goes to entry 1. Unlike moveSkillFilter,
        // this stops at either end instead of wrapping.
        val current = currentState.currentFocusedPlayerPosition?.index ?: 0
        val step = if (direction == PlayerFilterEvent.ChangePlayerPosition.Direction.NEXT) 1 else -1
        val position = PlayerPosition.entries.getOrNull(current + step) ?: return
        focusPosition(position)
        sendEffect(PlayerFilterEffect.ScrollToPlaceholder(position.index))
    }

    private fun moveFocusToNextFreePosition() {
        val focused = currentState.currentFocusedPlayerPosition
        // Focus stays on a slot that is still free.
        if (focused != null && teamManager.selectedPlayersByPosition?.get(focused) == null) return
        // Goes to the first free slot of the same position, else the first free slot of any
        // position. With no free slot the focus stays.
        val next = focused?.let { f -> PlayerPosition.entries.firstOrNull { it.skill == f.skill && isFree(it) } }
            ?: firstFreePosition()
            ?: return
        focusPosition(next)
        sendEffect(PlayerFilterEffect.ScrollToPlaceholder(next.index))
    }

    private fun squadChanged() {
        updateState { withSquad() }
        // Bumping the version makes the paging coroutine map the current page again, so the
        // selected and disabled flags of the rows change.
        squadVersion.value++
    }

    private fun isFree(position: PlayerPosition) = teamManager.selectedPlayersByPosition?.get(position) == null

    /**
     * Follows the order of PlayerPosition.entries.
     */
    private fun firstFreePosition(): PlayerPosition? = PlayerPosition.entries.firstOrNull { isFree(it) }

    /** This state with the squad, the strip and the budget as the team manager holds them. */
    private fun PlayerFilterState.withSquad(): PlayerFilterState {
        // A null squad counts as empty: no players, and the full budget remains.
        val selected = teamManager.selectedPlayersByPosition.orEmpty()
        return copy(
            selectedPlayerPlaceholder = PlayerPosition.entries.map {
                PlayerPlaceholder(it, selected[it], it == currentFocusedPlayerPosition)
            },
            selectedPlayerCount = selected.size,
            totalAllowedPlayerCount = PlayerPosition.entries.size,
            remainingBudget = (teamManager.teamMaxValue - selected.values.sumOf { it.value }).toFloat(),
        )
    }

    /** The list's column headers from the config (the pre-tournament set before the game starts). */
    private fun buildHeaders(options: FilterOptions): List<TransferFilterHeader> = transferFilterHeaders(
        (if (gameState.isPreTour) store.config?.preTourTransferFilterColumn else store.config?.transferFilterColumn).orEmpty(),
        store,
        options
    )

    /**
     * Position and team show as filtered only when some but not all are chosen. For example, 3
     * clubs out of 32 is filtered and all 32 is not. Before the teams are loaded, any chosen club
     * counts as filtered. Price shows as filtered when the affordable switch is on or a maximum is
     * set.
     */
    private fun dropDownFilterState(options: FilterOptions) = DropDownFilterState(
        isPositionFiltered = options.skill.isNotEmpty() && options.skill.size < Skill.entries.size,
        isPriceFiltered = options.isAffordableEnabled || options.newValueMax != null,
        isTeamFiltered = options.clubs.isNotEmpty() && options.clubs.size != allTeams.size
    )

    /**
     * The message depends on whether a search text is active. The animation is the same for both.
     */
    private fun noResultPlaceholder() = PlaceHolderRes(
        if (currentState.searchQuery.isNotEmpty()) R.string.uclfantasy_search_no_result else R.string.uclfantasy_filter_no_result,
        R.raw.transfers_empty
    )

    private fun Player.toPlayerUiState(options: FilterOptions): PlayerUiState {
        val isSelected = teamManager.isPlayerAdded(this)
        return playerUiState(
            player = this,
            isSelected = isSelected,
            isRecoverable = false,
            isDisabled = !isSelected && PlayerPosition.entries.none { it.skill == skill && isFree(it) },
            headers = currentState.headers,
            options = options,
            playerPagingQueryBuilder = playerPagingQueryBuilder,
            playerViewTextFormatter = playerViewTextFormatter
        )
    }

    private fun sendEffect(effect: PlayerFilterEffect) {
        // tryEmit does not suspend. With no collector the effect is lost, and once a slow
        // collector has 16 waiting, further effects are dropped.
        _effect.tryEmit(effect)
    }

    private inline fun updateState(reduce: PlayerFilterState.() -> PlayerFilterState) {
        // The state flow skips the emission when the reduced copy equals the current state.
        _uiState.value = currentState.reduce()
    }

}
