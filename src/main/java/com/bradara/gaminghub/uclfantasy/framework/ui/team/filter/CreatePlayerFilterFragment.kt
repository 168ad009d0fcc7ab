/*
 * Runs the player-picking screen used while building a fantasy team. It shows the chosen-player
 * placeholders in a snapping horizontal list, and the candidate players as a paged list split into
 * a name column and a stats column that scroll together, with sort headers, dropdown filters, a
 * search box and budget and count readouts. Most user actions become PlayerFilterEvent values sent
 * to CreatePlayerFilterViewModel, often after a tracking event. The screen redraws from each
 * emitted PlayerFilterState and reacts to one-shot PlayerFilterEffect values. onViewCreated wires
 * everything in a fixed order, and the first paged fetch is requested only when the enter
 * transition ends.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.google.android.material.transition.MaterialSharedAxis
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doOnPost
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.getTransferFilterHeaderComparator
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.adapter.getPlayerPlaceholderAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder
import com.bradara.gaminghub.uclfantasy.framework.utilities.RVScrollSynchronizer
import com.bradara.gaminghub.uclfantasy.framework.view.AppBarStateChangeListener
import com.bradara.gaminghub.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.gaminghub.uclfantasy.framework.view.OnPageChangeListener
import com.bradara.gaminghub.uclfantasy.framework.view.doOnStateChanged
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBFragment::class)
class CreatePlayerFilterFragment :
    Hilt_CreatePlayerFilterFragment<UclfantasyFragmentCreatePlayerFilterBinding>(UclfantasyFragmentCreatePlayerFilterBinding::inflate), ItemClickListener {

    /**
     * Both view models are scoped to this fragment through viewModels(), so their state survives
     * view recreation but not removal of the fragment.
     */
    internal val viewModel: CreatePlayerFilterViewModel by viewModels()
    /**
     * Supplies allTeams, which bindAllClubsDataIntoPlayerFilterViewModel forwards to viewModel.
     */
    internal val filterViewModel: FilterViewModel by viewModels()

    /**
     * A single helper serves two roles: it is attached to rvChosenPlayers and is also passed to
     * onPageChangeListener. Creating that field at construction forces this lazy value to be built
     * then.
     */
    internal val pagerSnapHelper by lazy { PagerSnapHelper() }

    @Inject
    @CreateTeamManager
    lateinit var teamManager: TeamManager

    /**
     * Stays null until setupHeaderAdapter runs. bindUiState reaches it through ?. so any state
     * emitted earlier simply skips the headers.
     */
    internal var headerAdapter: SimpleListAdapter<UclfantasyItemNewFilterHeaderItemBinding, TransferFilterHeader>? =
        null

    /**
     * The two adapters receive the same PagingData in bindUiState, so row N of the name column and
     * row N of the stats column show the same player.
     */
    internal var nameAdapter: PlayersNameAdapter? = null
    internal var statsAdapter: PlayersStatsAdapter? = null

    @Inject
    lateinit var store: Store


    /**
     * A star projection is used because only currentList and submitList are needed from this
     * adapter here.
     */
    internal var playerAndPositionAdapter: SimpleListAdapter<*, PlayerPlaceholder>? =
        null
    /**
     * Keeps the synchronizer that links the vertical scrolling of rvPlayersName and rvPlayersStats
     * for as long as the fragment lives.
     */
    private var rvScrollSynchronizer: RVScrollSynchronizer? = null
    /**
     * Captured from the app bar's layout params in hidePlayerPlaceholderList. It stays null if the
     * app bar uses a different behavior.
     */
    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null

    @Inject
    lateinit var playerViewTextFormatter: PlayerViewTextFormatter

    @Inject
    lateinit var track: Track
    /**
     * Every track.event call in this screen passes this constant, so all its analytics share one
     * onboarding context.
     */
    internal val trackConstant = TrackConstant.FANTASY_ONBOARDING_CREATE_TEAM

    /**
     * Fires when the snap helper settles rvChosenPlayers on a card. It tells the view model which
     * position the settled placeholder belongs to.
     */
    private val onPageChangeListener = object : OnPageChangeListener(pagerSnapHelper) {
        override fun onPageChange(recyclerView: RecyclerView, pos: Int) {
            // While search is expanded, snapping the chosen-players strip does not change the
            // selected position.
            if (viewModel.currentState.isSearchExpanded)
                return
            // getOrNull turns a position outside the current list into no event, for example pos 5
            // when the list has 3 items.
            playerAndPositionAdapter?.currentList?.getOrNull(pos)?.let {
                viewModel.setEvent(PlayerFilterEvent.SkillPlaceHolderChanged(it.playerPosition))
            }
        }
    }

    /**
     * Follows the same track-then-event sequence as onPlayerInfoClick. The "{Icon}" token in the
     * action label is replaced by the player's status track text.
     */
    private val playerInfoClick: (Player) -> Unit = { player ->
        track.event(
            "Player Listing - Player Card - {Icon}",
            EventName.CreateTeam,
            trackConstant,
            eventActionReplaceString = *arrayOf("{Icon}" to player.pStatus.toPlayerStatusEnum().trackText)
        )
        viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }

    /**
     * Sends the same event as onPlayerRowClick, but takes a Player instead of a PlayerUiState.
     */
    private val itemClickCallback: (Player) -> Unit = { player ->
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(player))
    }

    private fun bindAllClubsDataIntoPlayerFilterViewModel() {
        // The LiveData observer is tied to the view lifecycle. A null team list is sent as an
        // empty list, so the view model always receives a list.
        filterViewModel.allTeams.observe(viewLifecycleOwner) { teams ->
            viewModel.setEvent(PlayerFilterEvent.UpdateAllTeamData(teams ?: emptyList()))
        }
    }

    /**
     * Starts two collectors on the view's lifecycle scope. The first redraws every non-paged part
     * of the screen on each state. The second feeds only the paged player list.
     */
    private fun bindUiState() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector runs until the view's scope is cancelled, so every state is applied
            // in full, including the header and placeholder diffs.
            viewModel.uiState.collect { state ->
                headerAdapter?.submitList(state.headers)
                playerAndPositionAdapter?.submitList(state.selectedPlayerPlaceholder)
                setBudget(state.remainingBudget)
                setBudgetAndSelectPlayerCount(state)
                setPlayerCountInToolbar(state)
                setDropDownFilterState(state)
                setNoResultPlaceHolder(state)
                updateRvBottomPadding(state)
            }
        }
        // Each page list goes to both player lists once; other state changes keep the same one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Comparing by reference (===) means a copied state that still carries the same
            // PagingData object is dropped here. filterNotNull holds back submission until a first
            // page list exists.
            viewModel.uiState.map { it.paginatedPlayerUiStateList }
                .distinctUntilChanged { old, new -> old === new }
                .filterNotNull()
                .collect { pagingData ->
                    nameAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
                    // The lifecycle overload of submitData does not suspend, so the second adapter
                    // is fed right after the first. Neither adapter waits on the other.
                    statsAdapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
        }
    }

    /**
     * The fetch is tied to the end of the enter transition. If enterTransition is not a
     * MaterialSharedAxis, the safe cast yields null, no listener is added, and this method
     * requests nothing.
     */
    private fun fetchPaginatedPlayer() {
        (enterTransition as? MaterialSharedAxis)?.addListener(object : Transition.TransitionListener{
            override fun onTransitionEnd(transition: Transition) {
                // Uses FetchPlayerPagination's default arguments. The listener stays on the
                // transition, so each time that transition ends, this event is sent again.
                viewModel.setEvent(PlayerFilterEvent.FetchPlayerPagination())
            }

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }

        })
    }

    /**
     * Effects are read by two collectors. collectPlayerFilterEffects receives the binding, and the
     * loop below acts only on ScrollToPlaceholder and CloseSearch.
     */
    private fun handleEffect() = doSafeBinding {
        viewLifecycleOwner.lifecycleScope.launch { collectPlayerFilterEffects(this@doSafeBinding) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any other effect type falls to else and is ignored by this collector.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is PlayerFilterEffect.ScrollToPlaceholder ->
                        rvChosenPlayers.smoothScrollToPosition(effect.position)

                    is PlayerFilterEffect.CloseSearch -> setSearchState(false)

                    else -> Unit
                }
            }
        }
    }

    /**
     * Shows or hides both player lists from the view model's empty-state stream.
     */
    private fun handlePlayerEmptyState() {
        // Reports each settled page's item count, which the empty state below follows.
        viewLifecycleOwner.lifecycleScope.launch { PlayerEmptyStateObserver(this@CreatePlayerFilterFragment)() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.collectPlayerEmptyState(
                    onEmptyState = {
                        binding.apply {
                            // INVISIBLE hides the two lists but keeps them measured and in the
                            // layout, unlike GONE.
                            rvPlayersName.isInvisible = true
                            rvPlayersStats.isInvisible = true
                        }
                    },
                    onNotEmptyState = {
                        binding.apply {
                            // Setting isVisible to true restores both lists to VISIBLE once
                            // results exist again.
                            rvPlayersName.isVisible = true
                            rvPlayersStats.isVisible = true
                        }
                    }
                )
            }
        }
    }

    /**
     * Switches off the app bar's custom behavior through its isEnabled flag. It also ties the
     * opacity of clCollapsableBody to how far the app bar has collapsed.
     */
    private fun hidePlayerPlaceholderList() = doSafeBinding {
        val appBarLayout = binding.appbar
        // This is a hard cast: the app bar must sit directly inside a CoordinatorLayout, or a
        // ClassCastException is thrown here.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        customAppBarLayoutBehavior = params.behavior as? CustomAppBarLayoutBehavior
        customAppBarLayoutBehavior?.apply {
            isEnabled = false
        }
        // AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully collapsed.
        // abs maps this to 0..totalScrollRange before scaleFrom computes the alpha.
        binding.appbar.addOnOffsetChangedListener { layout, verticalOffset ->
            val offset = abs(verticalOffset)
            binding.clCollapsableBody.alpha =
                scaleFrom(offset, layout.totalScrollRange, 0f, 0f, 1f)
        }
    }

    /**
     * Formats the remaining budget and colors it. The check is strict, so -1.5f gets the negative
     * color while exactly 0f keeps the neutral color.
     */
    internal fun setBudget(remainingBudget: Float) = doSafeBinding {
        tvRemainingBudget.text = playerViewTextFormatter.formatCurrencyValueString(remainingBudget)
        if (remainingBudget < 0f) tvRemainingBudget.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.uclfantasy_negative_budget_color
            )
        )
        else tvRemainingBudget.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.uclfantasy_neutral_text_01
            )
        )
    }

    /**
     * Dims the player-name header label to 0.7 alpha when any sort header is disabled. The count
     * reads selected/allowed, for example "4/15".
     */
    internal fun setBudgetAndSelectPlayerCount(state: PlayerFilterState) = doSafeBinding {
        binding.inclFilterHeader.tvLabelPlayerName.alpha =
            if (state.headers.any { it.disabled }) 0.7f else 1.0f
        tvPlayerSelectedCount.text =
            String.format("%s/%s", state.selectedPlayerCount, state.totalAllowedPlayerCount)
    }

    /**
     * The dropdown state object writes itself into the binding. store.isRTL is passed so it can
     * account for layout direction.
     */
    internal fun setDropDownFilterState(state: PlayerFilterState) = doSafeBinding {
        state.dropDownFilterState.translate(binding, store.isRTL)
    }

    /**
     * Binds all static click handlers once per view. Most of them only track and forward an event
     * to the view model.
     */
    private fun setListeners() = doSafeBinding {
        binding.apply {
            // The two header arrows step the skill-filter selection back or forward. The view
            // model decides what comes next.
            inclFilterHeader.ivArrowLeft.setOnClickListener {
                viewModel.setEvent(
                    PlayerFilterEvent.SkillFilterSelectionMoveNext(
                        PlayerFilterEvent.SkillFilterSelectionMoveNext.Direction.PREVIOUS
                    )
                )
            }
            inclFilterHeader.ivArrowRight.setOnClickListener {
                viewModel.setEvent(
                    PlayerFilterEvent.SkillFilterSelectionMoveNext(
                        PlayerFilterEvent.SkillFilterSelectionMoveNext.Direction.NEXT
                    )
                )
            }
            // Toolbar navigation and the back press registered in onResume both open the same
            // fantasyPopup.
            toolbar.setNavigationOnClickListener {
                fantasyPopup()
            }
            ivClearSearch.setOnClickListener {
                // Clearing the text also fires the watcher from setSearchChangeListener. That
                // hides the clear icon and, after the delay, sends an empty-query search.
                edtSearch.text = null
            }
            tvSearchBack.setOnClickListener {
                setSearchState(false)
            }
            // The position arrows pass rvChosenPlayers itself inside the event, together with the
            // direction.
            lavPreviousArrow.setOnClickListener {
                viewModel.setEvent(
                    PlayerFilterEvent.ChangePlayerPosition(
                        PlayerFilterEvent.ChangePlayerPosition.Direction.PREVIOUS,
                        rvChosenPlayers
                    )
                )
            }
            lavNextArrow.setOnClickListener {
                viewModel.setEvent(
                    PlayerFilterEvent.ChangePlayerPosition(
                        PlayerFilterEvent.ChangePlayerPosition.Direction.NEXT,
                        rvChosenPlayers
                    )
                )
            }
            btnReviewTransfer.setOnClickListener {
                track.event(
                    "Team Pick Tap - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to "Bottom"
                    )
                )
                viewModel.setEvent(PlayerFilterEvent.ReviewTeamButtonClick)
            }
            // A tap on the position dropdown logs two tracking events, a team-pick tap and a
            // listing-page tap, before the filter event.
            inclDdPosition.dropDownButton.setOnClickListener {
                track.event(
                    "Team Pick Tap - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to "PositionDropdown"
                    )
                )
                track.event(
                    "Player Listing Page - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to "Positions"
                    )
                )
                viewModel.setEvent(PlayerFilterEvent.OnPositionFilterClick)
            }
            inclDdPrice.dropDownButton.setOnClickListener {
                track.event(
                    "Player Listing Page - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to "Price"
                    )
                )
                viewModel.setEvent(PlayerFilterEvent.OnPriceFilterClick)
            }
            inclDdTeam.dropDownButton.setOnClickListener {
                track.event(
                    "Player Listing Page - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to "Teams"
                    )
                )
                viewModel.setEvent(PlayerFilterEvent.OnTeamFilterClick)
            }

        }
    }

    /**
     * When placeHolderRes is null, the text is cleared, the default transfers_empty animation is
     * loaded and the error layout is hidden.
     */
    internal fun setNoResultPlaceHolder(state: PlayerFilterState) = doSafeBinding {
        binding.errorLayout.apply {
            tvError.text = state.placeHolderRes?.let { getString(it.txtRes) } ?: ""
            lavPlaceHolder.setAnimation(state.placeHolderRes?.resRaw ?: R.raw.transfers_empty)
            root.isVisible = state.placeHolderRes != null
        }
    }

    /**
     * Fills the translated template. {remaining} receives selectedPlayerCount and {totCount}
     * receives the allowed total, so 4 and 15 substitute "4" and "15". A missing translation falls
     * back to an empty title.
     */
    internal fun setPlayerCountInToolbar(state: PlayerFilterState) = doSafeBinding {
        toolbar.title =
            store.getTranslation("remaining_of_totCount") { "" }
                .replace("{remaining}", (state.selectedPlayerCount).toString())
                .replace("{totCount}", state.totalAllowedPlayerCount.toString())
    }

    /**
     * job is shared by every call of the watcher below, which debounces the search.
     */
    private fun setSearchChangeListener() = doSafeBinding {
        var job: Job? = null
        // Every text change is tracked at once with the text and its length. Only the search
        // itself waits.
        edtSearch.doAfterTextChanged { searchText ->
            track.event(
                "Search box clicked",
                EventName.CreateTeam,
                trackConstant,
                eventActionReplaceString = *arrayOf(
                    "{text}" to "[$searchText](${searchText?.length})"
                )
            )
            // Cancelling the pending job means fast typing of "mes" sends a single
            // SearchPlayer("mes"), 500 ms after the last keystroke.
            job?.cancel()
            // The condition is true for null or empty text, so the clear icon shows only when
            // there is something to clear.
            binding.ivClearSearch.isInvisible = searchText?.isEmpty() != false
            // A pending search launched on the view's scope is dropped if the view is destroyed
            // before the delay ends.
            job = viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                viewModel.setEvent(PlayerFilterEvent.SearchPlayer(query = searchText.toString()))
            }
        }
        // The search group appears only once the app bar is fully collapsed and hides when it is
        // fully expanded. Intermediate states leave it as it is.
        appbar.doOnStateChanged { _, state ->
            when (state) {
                AppBarStateChangeListener.State.COLLAPSED -> {
                    searchGroup.isGone = false
                }

                AppBarStateChangeListener.State.EXPANDED -> {
                    searchGroup.isGone = true
                }

                else -> Unit
            }
        }
    }


    /**
     * Passing false closes search and true opens it. Closing is used by tvSearchBack and by the
     * CloseSearch effect.
     */
    internal fun setSearchState(isNotBack: Boolean) = doSafeBinding {
        if (!isNotBack) {
            // Closing expands the app bar with animation, which the listener above answers by
            // hiding the search group. Clearing the text then queues an empty search through the
            // watcher.
            appbar.setExpanded(true, true)
            searchGroup.isGone = true
            edtSearch.text = null
            edtSearch.let {
                // Turning off focus in touch mode stops a tap from refocusing the field while
                // search is closed. The keyboard is then hidden using the field's window token.
                it.isFocusableInTouchMode = false
                it.clearFocus()
                val imm: InputMethodManager? =
                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        } else {
            edtSearch.let {
                // Opening restores touch focusability first, because requestFocus fails on a view
                // that cannot take focus in touch mode.
                it.isFocusableInTouchMode = true
                it.requestFocus()
                val imm: InputMethodManager? =
                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Calls that pass a { "" } lambda fall back to an empty string when the key has no
     * translation.
     */
    private fun setTranslations() = doSafeBinding {
        tvLabelPlayers.text = store.getTranslation("players")
        tvLabelRemainingBudget.text = store.getTranslation("budget")
        tvSearchBack.text = store.getTranslation("SearchDone")
        edtSearch.hint = store.getTranslation("playerSearchPlaceholder") { "" }
        inclFilterHeader.tvLabelPlayerName.text = store.getTranslation("filter_header_player")
        inclDdPosition.tvDropDownLabel.text = store.getTranslation("tf_dropdown_position_title")
        inclDdPrice.tvDropDownLabel.text = store.getTranslation("tf_dropdown_price_title")
        inclDdTeam.tvDropDownLabel.text = store.getTranslation("tf_dropdown_team_title")
        btnReviewTransfer.text = store.getTranslation("btn_review_squad") { "" }
    }

    /**
     * The header comparator drives the list diffing. A click tracks the header's label and then
     * asks the view model to sort by that header.
     */
    private fun setupHeaderAdapter() = doSafeBinding {
        headerAdapter = SimpleListAdapter(
            inflate = UclfantasyItemNewFilterHeaderItemBinding::inflate,
            comparator = getTransferFilterHeaderComparator(),
            onClick = { header ->
                track.event(
                    "Player Listing Page - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to header.label
                    )
                )
                viewModel.setEvent(PlayerFilterEvent.OnSorting(header))
            }
        )
        inclFilterHeader.rvHeader.adapter = headerAdapter
    }

    /**
     * Builds the chosen-player strip. Cards are found by adapter position, and the clear button
     * finds its card by player id.
     */
    private fun setupPlayerPositionAdapter() = doSafeBinding {
        playerAndPositionAdapter = getPlayerPlaceholderAdapter(
            cardClick = { position ->
                playerAndPositionAdapter?.currentList?.getOrNull(position)?.let { playerSquadUiState ->
                track.event(
                    "Player Listing Page - {Place}",
                    EventName.CreateTeam,
                    trackConstant,
                    eventActionReplaceString = *arrayOf(
                        "{Place}" to playerSquadUiState.playerPosition.name.lowercase()
                    )
                )
                // A card tap sends the placeholder with its position. The clear path below sends
                // position null with isClearBtnClicked true.
                viewModel.setEvent(
                    PlayerFilterEvent.PlayerPlaceHolderClicked(
                        playerSquadUiState, position, isClearBtnClicked = false, imvSwap = null
                    )
                )
                }
            },
            jerseyClick = { player ->
                viewModel.setEvent(PlayerFilterEvent.OnPlaceHolderLongPress(player.id))
            },
            closeBtnClick = { player ->
                playerAndPositionAdapter?.currentList?.firstOrNull { it.player?.id == player.id }?.let { playerSquadUiState ->
                viewModel.setEvent(
                    PlayerFilterEvent.PlayerPlaceHolderClicked(
                        playerSquadUiState, position = null, isClearBtnClicked = true,
                        imvSwap = null
                    )
                )
                }
            }
        )
        rvChosenPlayers.adapter = playerAndPositionAdapter
        // Snapping makes the strip settle on one card at a time. That settling is what
        // onPageChangeListener reports.
        pagerSnapHelper.attachToRecyclerView(binding.rvChosenPlayers)
        rvChosenPlayers.addOnScrollListener(onPageChangeListener)
    }

    /**
     * Both player adapters receive this fragment as their ItemClickListener, which routes row and
     * info taps to onPlayerRowClick and onPlayerInfoClick.
     */
    private fun setupPlayersAdapter() = doSafeBinding {
        rvScrollSynchronizer = RVScrollSynchronizer().apply {
            addAll(listOf(binding.rvPlayersName, binding.rvPlayersStats))
        }
        nameAdapter = PlayersNameAdapter(this@CreatePlayerFilterFragment)
        statsAdapter = PlayersStatsAdapter(this@CreatePlayerFilterFragment)
        rvPlayersName.adapter = nameAdapter
        rvPlayersStats.adapter = statsAdapter
    }

    /**
     * Mirrors the stats area's horizontal scroll onto the header row, so column titles stay above
     * their columns. The mirroring is one-way, and the header root must be a HorizontalScrollView
     * or the cast throws.
     */
    private fun syncHorizontalScrollView() = doSafeBinding {
        hsvPlayerStats.setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            (inclFilterHeader.root as HorizontalScrollView).scrollTo(scrollX, scrollY)
        }
    }

    /**
     * Computes the bottom padding of both player lists. It equals the bottom-controls height, plus
     * the app bar height minus the toolbar height unless search is expanded.
     */
    internal fun updateRvBottomPadding(state: PlayerFilterState) = doSafeBinding {
        doOnPost(
            binding.appbar,
            binding.toolbar,
            binding.clBottomControls,
            binding.llDropDowns,
            binding.inclFilterHeader.rvHeader
        ) {
            // Example: controls 200, app bar 600, toolbar 150 gives 650 with search closed and 200
            // with it expanded. These heights are read inside doOnPost.
            val bottomPadding = binding.clBottomControls.height +
                if (state.isSearchExpanded) 0 else binding.appbar.height - binding.toolbar.height
            binding.rvPlayersName.updatePadding(bottom = bottomPadding)
            binding.rvPlayersStats.updatePadding(bottom = bottomPadding)
        }
    }

    private fun hideKeyboardWhenScrollHappens() {
        doSafeBinding {
            // Each scrollable area receives this fragment through attachOnTouchListener.
            hsvPlayerStats.attachOnTouchListener(this)
            rvPlayersName.attachOnTouchListener(this)
            rvPlayersStats.attachOnTouchListener(this)
        }
    }

    override val isLightNavigationIcon: Boolean
        get() = true

    /**
     * Adds the system insets on top of the existing padding. For example, a toolbar top padding of
     * 16 with a 24 inset becomes 40.
     */
    override fun applyInset(inset: FantasyInset) = doSafeBinding {
        super.applyInset(inset)
        toolbar.updatePadding(top = toolbar.paddingTop + inset.top)
        clBottomControls.updatePadding(bottom = clBottomControls.paddingBottom + inset.bottom)
    }

    /**
     * Runs once per fragment instance, before any view exists, so recreating the view does not
     * repeat the initial data load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setEvent(PlayerFilterEvent.InitializeRequiredData)
    }

    /**
     * Adapters are created before bindUiState and handleEffect start collecting. Those collectors
     * reach the adapters through ?. and would skip them while they are still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTranslations()
        setListeners()
        setSearchChangeListener()
        setupPlayerPositionAdapter()
        setupHeaderAdapter()
        setupPlayersAdapter()
        syncHorizontalScrollView()
        bindAllClubsDataIntoPlayerFilterViewModel()
        hidePlayerPlaceholderList()
        handlePlayerEmptyState()
        bindUiState()
        handleEffect()
        fetchPaginatedPlayer()
        hideKeyboardWhenScrollHappens()
    }

    /**
     * onPageChangeListener is a fragment field that outlives the view, so it is detached from the
     * old recycler before the view goes away.
     */
    override fun onDestroyView() = doSafeBinding {
        rvChosenPlayers.removeOnScrollListener(onPageChangeListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered on every resume. It shows the same popup as the toolbar's
        // navigation icon and returns true.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    /**
     * Called by the name and stats adapters when a row is tapped.
     */
    override fun onPlayerRowClick(playerUiState: PlayerUiState) {
        viewModel.setEvent(PlayerFilterEvent.PlayerItemClick(playerUiState.player))
    }

    /**
     * Tracks the player's status icon, then asks the view model to show that player's info.
     */
    override fun onPlayerInfoClick(playerUiState: PlayerUiState) {
        val player = playerUiState.player
        track.event(
            "Player Listing - Player Card - {Icon}",
            EventName.CreateTeam,
            trackConstant,
            eventActionReplaceString = *arrayOf("{Icon}" to player.pStatus.toPlayerStatusEnum().trackText)
        )
        viewModel.setEvent(PlayerFilterEvent.PlayerInfoClick(player))
    }

    companion object {
        /**
         * The tag is 23 characters long, the log-tag length limit that older Android versions
         * enforce.
         */
        const val TAG = "CreatePlayerFilterFragm"

        /**
         * Packs the arguments under "player_position" and "show_line_up_status". A null position
         * is stored as null in the bundle.
         */
        fun newInstance(playerPosition: PlayerPosition?, showLineUpStatus: Boolean): CreatePlayerFilterFragment =
            CreatePlayerFilterFragment().apply {
                arguments = bundleOf(
                    "player_position" to playerPosition,
                    "show_line_up_status" to showLineUpStatus,
                )
            }
    }

}
