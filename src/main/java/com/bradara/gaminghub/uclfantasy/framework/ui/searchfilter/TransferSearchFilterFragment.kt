/*
 * Shows a searchable, filterable player list for making transfers, with a swipeable strip of
 * transfer-out/transfer-in pairs above it and budget, transfer and chip controls below. The price,
 * team and position dropdowns open bottom sheets whose results go into viewModel.filterManager.
 * Its observer calls viewModel.applyFilter, and the paginated result feeds two adapters, player
 * names and stats, whose vertical and horizontal scrolling is kept in step. Row and card clicks
 * add or remove players through the team manager, then call refreshTransferState on a
 * TransferTeamViewModel shared with the parent's "TransferTeamFragment". Setup runs in a fixed
 * order in onViewCreated, and onDestroyView cancels pending work and resets the shared filter.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TransferBundleModel
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerAndPosition
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentTransferSearchFilterBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNewFilterHeaderItemBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBinding
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.helper.DividerItemDecoration
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyPopup
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doOnPost
import com.bradara.gaminghub.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getCompatDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getSelectedItemPosition
import com.bradara.gaminghub.uclfantasy.framework.ui.common.handleBackPress
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hideKeyboard
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleFrom
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setStartDrawable
import com.bradara.gaminghub.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.ButtonVisibility
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter.PlayersNameAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter.PlayersStatsAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.SkillBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TeamFilterBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.TrackingBits
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.team.BottomPopupMessage
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PopupButton
import com.bradara.gaminghub.uclfantasy.framework.ui.transfer.bindChipButtonStateIntoButton
import com.bradara.gaminghub.uclfantasy.framework.ui.transfer.TransferTeamViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.transfer.WildcardLimitlessMessage
import com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.toTransInOutPlayerList
import com.bradara.gaminghub.uclfantasy.framework.ui.transfersummary.transInOutPlayerComparator
import com.bradara.gaminghub.uclfantasy.framework.utilities.HorizontalScrollSynchronizer
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener
import com.bradara.gaminghub.uclfantasy.framework.utilities.RVScrollSynchronizer
import com.bradara.gaminghub.uclfantasy.framework.view.CustomAppBarLayoutBehavior
import com.bradara.gaminghub.uclfantasy.framework.view.OnPageChangeListener
import com.bradara.gaminghub.uclfantasy.framework.view.RecyclerViewTabMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs as a child of a parent fragment and takes its ItemClickListener calls from the name and
 * stats adapters, which pass them a reference to this fragment.
 */
@AndroidEntryPoint(BaseVBFragment::class)
class TransferSearchFilterFragment :
    Hilt_TransferSearchFilterFragment<UclfantasyFragmentTransferSearchFilterBinding>(UclfantasyFragmentTransferSearchFilterBinding::inflate),
    ItemClickListener {

    /**
     * Used by the price dropdown for the affordable maximum and the current transfer pairs, while
     * row and profile actions go through viewModel.teamManager instead.
     */
    @Inject
    @ManageTeamManager
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var bottomPopupMessage: BottomPopupMessage

    private var customAppBarLayoutBehavior: CustomAppBarLayoutBehavior? = null
    private val viewModel by viewModels<TransferSearchFilterViewModel>()
    /**
     * Holds the delayed search started by the last keystroke; each new keystroke cancels it before
     * starting another, and onDestroyView cancels it too.
     */
    private var searchQueryJob: Job? = null

    /**
     * Passed into every TrackingBits bundle, the profile info event and the wildcard and limitless
     * click handlers, so all tracking from this screen carries the transfers mode.
     */
    private val trackConstant = TrackConstant.FANTASY_TRANSFERS_MODE

    override val isLightNavigationIcon: Boolean
        get() = true

    /**
     * Lives in the view model store of the fragment tagged "TransferTeamFragment" in the parent's
     * child fragment manager, so its transfer, budget and chip state is shared with that fragment;
     * that fragment must exist when this property is first read, or the non-null assertion throws.
     */
    private val transferTeamViewModel: TransferTeamViewModel by createViewModelLazy(
        TransferTeamViewModel::class,
        { requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")?.viewModelStore!! }
    )

    /**
     * Uses the same store as transferTeamViewModel, so the filter state here outlives this
     * fragment's view and is reset explicitly in onDestroyView.
     */
    private val filterViewModel: FilterViewModel by createViewModelLazy(
        FilterViewModel::class,
        { requireParentFragment().childFragmentManager.findFragmentByTag("TransferTeamFragment")?.viewModelStore!! }
    )

    /**
     * Created and attached in setUpTransferInOutView; detached and cleared in onDestroyView so it
     * drops its hold on the old tab view and list.
     */
    private var recyclerViewTabMediator: RecyclerViewTabMediator? = null

    /**
     * Created on first use, after the view exists. Each disabled header is drawn at 70% opacity
     * and enabled ones at full opacity.
     */
    private val headerAdapter by lazy {
        SimpleListAdapter(
            UclfantasyItemNewFilterHeaderItemBinding::inflate,
            getTransferFilterHeaderComparator(),
            { itemBinding, header ->
                itemBinding.root.alpha = if (header.disabled) 0.7f else 1f
            }
        )
    }

    /**
     * Each card in the transfer strip opens the remove-transfer popup for its own in/out pair when
     * clicked.
     */
    private val transInOutPlayerAdapter by lazy {
        SimpleListAdapter(
            UclfantasyItemTransFilterPlayerInOutBinding::inflate,
            transInOutPlayerComparator,
            { itemBinding, transInOutPlayer ->
                itemBinding.root.setOnClickListener {
                    showRemoveTransferPopup(transInOutPlayer.transIn, transInOutPlayer.transOut)
                }
            }
        )
    }

    /**
     * One instance is shared by the snap attachment, the page listener, the tab mediator and
     * getSelectedItemPosition, so all of them agree on which card is current.
     */
    private val pagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Built during construction, so it forces pagerSnapHelper to be created then. When the snapped
     * page changes, the pair at that index is reported to the view model; an index outside the
     * current list is ignored.
     */
    private val onPageChangeListener = object : OnPageChangeListener(pagerSnapHelper) {
        override fun onPageChange(recyclerView: RecyclerView, position: Int) {
            val transInOutPlayer =
                transInOutPlayerAdapter.currentList.getOrNull(position) ?: return
            viewModel.invokePageSwipedForFilter(transInOutPlayer)
        }
    }

    /**
     * Adds the system insets to the values already on the views rather than replacing them. For
     * example, a toolbar top padding of 8 with an inset of 24 becomes 32.
     */
    override fun applyInset(inset: FantasyInset) {
        super.applyInset(inset)
        binding.toolbar.updatePadding(top = binding.toolbar.paddingTop + inset.top)
        // The new margin is the top inset plus the body's existing top margin, or just the inset
        // when its layout params carry no margins.
        binding.clCollapsableBody.updateMargin(
            inset.top + ((binding.clCollapsableBody.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
        binding.clBottomControls.updatePadding(bottom = binding.clBottomControls.paddingBottom + inset.bottom)
    }

    /**
     * Runs cleanup while binding is still usable, before super.onDestroyView. The search job is
     * tied to the fragment's scope rather than the view's, so it is cancelled here by hand.
     */
    override fun onDestroyView() {
        searchQueryJob?.cancel()
        searchQueryJob = null
        recyclerViewTabMediator?.detach()
        recyclerViewTabMediator = null
        // Writes default FilterOptions back into the shared filter manager, because
        // filterViewModel lives in the parent fragment's store and would otherwise keep this
        // screen's filter.
        filterViewModel.filterManager.setFilterApplied(FilterOptions())
        binding.rvTransInOutPlayers.removeOnScrollListener(onPageChangeListener)
        super.onDestroyView()
    }

    override fun onPlayerInfoClick(playerUiState: PlayerUiState) {
        val player = playerUiState.player
        // The "{Icon}" placeholder in the action name is replaced with the track text of the
        // player's status.
        track.event(
            "Player Listing - Player Card - {Icon}",
            EventName.Transfer,
            trackConstant,
            eventActionReplaceString = *arrayOf("{Icon}" to player.pStatus.toPlayerStatusEnum().trackText)
        )
        // A null position means a recover from this popup has no slot to clear first and passes no
        // index to addPlayer.
        showPlayerProfilePopup(playerPosition = null, player = player)
    }

    override fun onResume() {
        super.onResume()
        // The handler is registered again on every resume; it calls fantasyPopup and returns true
        // to mark the back press as handled.
        handleBackPress {
            fantasyPopup()
            true
        }
    }

    /**
     * Toggles the tapped player. A player already in the team is removed. Otherwise a slot is
     * chosen: the currently snapped card is used if its outgoing player has the same skill. If
     * not, the first pair with that skill and no incoming player is used. For example, if the
     * current card is a defender slot and a forward is tapped, the first open forward slot is
     * used.
     */
    override fun onPlayerRowClick(playerUiState: PlayerUiState) {
        val player = playerUiState.player

        if (viewModel.teamManager.isPlayerAdded(player)) {
            removePlayer(player)
        } else {
            val currentItemPosition =
                binding.rvTransInOutPlayers.getSelectedItemPosition(pagerSnapHelper)
            val transInOutPlayer = currentItemPosition?.let {
                val item = transInOutPlayerAdapter.currentList.getOrNull(it)
                // When there is no card at the snapped index, item is null, the comparison fails,
                // and the search over the whole list runs instead.
                if (item?.transOut?.position?.skill != playerUiState.player.skill) {
                    transInOutPlayerAdapter.currentList.filter {
                        it.transOut?.position?.skill == playerUiState.player.skill
                    }.find {
                        it.transIn == null
                    }
                } else transInOutPlayerAdapter.currentList.getOrNull(it)
            }
            // With no snapped card or no matching open slot the index is null, and
            // transferInPlayer chooses the slot itself.
            addPlayer(player, transInOutPlayer?.transOut?.position?.index)
        }
    }

    private fun addPlayer(player: Player, positionIndex: Int? = null) {
        viewModel.teamManager.isRecoverablePlayer(player)
        // The returned case carries success, the affected position and, on failure, an error used
        // for the popup.
        val playerCase = viewModel.teamManager.transferInPlayer(player, positionIndex)
        if (playerCase.success) {
            // On success the list is asked to scroll to the changed position, and the parent's
            // transfer state is refreshed so budget, counts and chips update.
            viewModel.setScrollToPlayerPosition(playerCase.position)
            transferTeamViewModel.refreshTransferState()
        } else {
            playerCase.error?.let { error ->
                viewLifecycleOwner.lifecycleScope.launch {
                    addPlayerErrorPopup(error, this@TransferSearchFilterFragment, player)
                }
            }
        }
    }

    /**
     * Mirrors addPlayer on success. A failed removal changes nothing and shows no message.
     */
    private fun removePlayer(player: Player) {
        val playerCase = viewModel.teamManager.removePlayer(player)
        if (playerCase.success) {
            viewModel.setScrollToPlayerPosition(playerCase.position)
            transferTeamViewModel.refreshTransferState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition is held back until the delayed start below, giving the first layout
        // time to run under the transition.
        postponeEnterTransition()
        // Setup order matters: setUpFilterDropDowns applies the default filters before the
        // observers that depend on them run, and setUpTransferInOutView creates the snap helper
        // pairing that the page and card bindings rely on.
        setUpToolbar()
        setUpFilterDropDowns()
        bindHeaders()
        setUpPlayerAdapter()
        syncHorizontalScrollView()
        setUpTransferInOutView()
        handleReviewTransButton()
        bindWildcardLimitlessControls()
        bindTransferRemaining()
        bindBudgetRemaining()
        bindCurrentTransOutPlayer()
        handleSearchView()
        setCurrentCardUsingDebouncer()
        disablePlayerItemClickBeneathBottomControlLayout()

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absVerticalOffset = abs(verticalOffset)
            binding.clCollapsableBody.alpha = absVerticalOffset
                .scaleFrom(appBarLayout.totalScrollRange, 0f, 0f, 1f)
        })

        // The postponed transition starts 250 ms later, scheduled through delayOnLifecycle on the
        // root view.
        binding.root.delayOnLifecycle(250L) {
            startPostponedEnterTransition()
        }
    }

    private fun disablePlayerItemClickBeneathBottomControlLayout() {
        // consumes clicks so the player list beneath does not receive them
        binding.clBottomControls.setOnClickListener { }
    }

    /**
     * Public, unlike the other setup steps. Sets up back navigation, the header background image
     * loaded through Coil, and a title counting filled transfer slots.
     */
    fun setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.ivHeaderBackground
            .load(R.drawable.uclfantasy_bg_filters_header)

        viewModel.transferOutAndInPlayers.observe(viewLifecycleOwner) { list ->
            val totalColleaguesCount = list.size
            val remainingPlayerCount = list.count { it.transIn?.player != null }
            binding.toolbar.title =
                if (remainingPlayerCount == 0 && totalColleaguesCount == 0) "" else viewModel.store
                    .getTranslation("remaining_of_totCount") { "{remaining}/{totCount}" }
                    .replace("{remaining}", remainingPlayerCount.toString())
                    .replace("{totCount}", totalColleaguesCount.toString())
        }
    }

    /**
     * Puts the stat column headers into the horizontal header list and dims the player-name label
     * to 70% whenever any header is disabled, so it matches them.
     */
    private fun bindHeaders() {
        binding.inclFilterHeader.tvLabelPlayerName.text =
            viewModel.store.getTranslation("filter_header_player")
        binding.inclFilterHeader.rvHeader.adapter = headerAdapter

        viewModel.header.observe(viewLifecycleOwner) { list ->
            headerAdapter.submitList(list)
            binding.inclFilterHeader.tvLabelPlayerName.alpha = if (list.any { it.disabled }) 0.7f
            else 1f
        }
    }

    /**
     * Sets the three dropdown labels, applies the default filters, wires each dropdown to its
     * bottom sheet and keeps the value shown under each dropdown in step with the current
     * FilterOptions. Each arrow turns 180 degrees while its sheet is open and back to 0 in the
     * dismiss callback.
     */
    private fun setUpFilterDropDowns() {

        binding.inclDdPosition.tvDropDownLabel.text =
            viewModel.store.getTranslation("tf_dropdown_position_title")
        binding.inclDdPrice.tvDropDownLabel.text =
            viewModel.store.getTranslation("tf_dropdown_price_title")
        binding.inclDdTeam.tvDropDownLabel.text =
            viewModel.store.getTranslation("tf_dropdown_team_title")

        setDefaultFilters()

        binding.inclDdPrice.root.setOnClickListener {
            binding.inclDdPrice.ivDropDown.rotation = 180f
            val bundleModel =
                TrackingBits(EventName.Transfer, trackConstant)
            // The affordable cap is taken from the team's max value and the price filter's
            // configured max, each falling back to zero when the team or the constraints are
            // missing.
            val teamAffordableMax =
                teamManager.getAffordableValue(
                    transferTeamViewModel.userTeam?.teamMaxValue ?: 0.0,
                    viewModel.store.constraints?.newPriceFilter?.max ?: 0f
                )
            val transInOutPlayers =
                teamManager.transferredOutAndIn().toTransInOutPlayerList()
            // True when any transfer pair still lacks an incoming or outgoing player; it is passed
            // to the price sheet together with the cap.
            val isAnyNullPlayer = transInOutPlayers.any {
                it.transIn?.player == null || it.transOut?.player == null
            }

            // The sheet starts from the filter in filterViewModel's manager, and its result is
            // written into viewModel.filterManager; the same pattern applies to the position sheet
            // below.
            PriceBottomSheetDialog.show(
                childFragmentManager,
                bundleModel,
                teamAffordableMax,
                isAnyNullPlayer,
                filterViewModel.filterManager.getFilterOptions().value,
                { viewModel.filterManager.setFilterApplied(it) },
                { binding.inclDdPrice.ivDropDown.rotation = 0f }
            )
        }

        binding.inclDdTeam.root.setOnClickListener {
            binding.inclDdTeam.ivDropDown.rotation = 180f
            val bundleModel =
                TrackingBits(EventName.Transfer, trackConstant)
            TeamFilterBottomSheetDialog.show(
                childFragmentManager,
                bundleModel,
                viewModel.filterManager.getFilterOptions().value,
                { viewModel.filterManager.setFilterApplied(it) },
                { binding.inclDdTeam.ivDropDown.rotation = 0f }
            )
        }

        binding.inclDdPosition.root.setOnClickListener {
            binding.inclDdPosition.ivDropDown.rotation = 180f
            val bundleModel =
                TrackingBits(EventName.Transfer, trackConstant)
            SkillBottomSheetDialog.show(
                childFragmentManager,
                bundleModel,
                filterViewModel.filterManager.getFilterOptions().value,
                { viewModel.filterManager.setFilterApplied(it) },
                { binding.inclDdPosition.ivDropDown.rotation = 0f }
            )
        }

        // Every change of filter options re-runs the player query and refreshes all three dropdown
        // values; a null value does neither.
        viewModel.filterManager.getFilterOptions().observe(viewLifecycleOwner) { filterOption ->
            filterOption ?: return@observe
            // While search is expanded, only sort field and order are kept alongside the typed
            // text, so the dropdown filters don't narrow a name search; otherwise the full filter
            // is applied with an empty query.
            if (viewModel.searchExpanded.value == true) {
                viewModel.applyFilter(
                    binding.edtSearch.text.toString(),
                    FilterOptions(sortBy = filterOption?.sortBy, orderBy = filterOption?.orderBy)
                )
            } else {
                viewModel.applyFilter("", filterOption)
            }

            // Shows the affordable cap when the affordable option is on, otherwise the chosen
            // maximum price, with zero when either is unset, formatted as currency.
            val priceLabel = if (filterOption.isAffordableEnabled) filterOption.affordableMax ?: 0f
            else filterOption.newValueMax ?: 0f

            binding.inclDdPrice.tvDropDownValue.text =
                viewModel.playerViewTextFormatter.formatCurrencyValueString(priceLabel)

            // "All" covers both no clubs chosen and every known club chosen; more than one club
            // shows the "multiple" text, and exactly one shows its web name.
            binding.inclDdTeam.tvDropDownValue.text =
                if ((filterViewModel.allTeams.value?.size == filterOption.clubs.size) || filterOption.clubs.isEmpty()) viewModel.store.getTranslation(
                    "tf_dropdown_team_all"
                )
                else when (filterOption.clubs.size > 1) {
                    true -> viewModel.store.getTranslation("tf_dropdown_team_multiple")
                    else -> filterOption.clubs.getOrNull(0)?.webName
                }

            // Four or zero chosen skills show "all"; several show their short names joined with ",
            // ", and a single skill shows its short name alone.
            binding.inclDdPosition.tvDropDownValue.text =
                if ((filterOption.skill.size == 4) || filterOption.skill.isEmpty()) viewModel.store.getTranslation(
                    "tf_dropdown_team_all"
                )
                else when (filterOption.skill.size > 1) {
                    true -> filterOption.skill.joinToString(transform = { it.short })
                    else -> filterOption.skill.getOrNull(0)?.short
                }

        }
    }

    /**
     * The filter passed in the arguments is applied first. The second call builds on the manager's
     * current value, or on a default FilterOptions when it has none, and always replaces
     * newValueMax with filterViewModel's new-price maximum, so an argument's own newValueMax does
     * not survive.
     */
    private fun setDefaultFilters() {
        // retrieve filter from argument
        (arguments?.getSerializable(
            "filter_option"
        ) as? FilterOptions)?.let {
            viewModel.filterManager.setFilterApplied(it)
        }
        viewModel.filterManager.setFilterApplied(
            (viewModel.filterManager.getFilterOptions().value ?: FilterOptions())
                .copy(newValueMax = filterViewModel.newPrice.max.toFloat())
        )
    }

    /**
     * The names and stats lists share one divider decoration, receive the same paging data and
     * scroll vertically together, so each name row lines up with its stats row.
     */
    private fun setUpPlayerAdapter() {
        val divider = getCompatDrawable(R.drawable.uclfantasy_divider_horizontal)!!
        val dividerItemDecoration = DividerItemDecoration(divider)
        // set divider in RecyclerView
        binding.rvPlayersName.addItemDecoration(dividerItemDecoration)
        binding.rvPlayersStats.addItemDecoration(dividerItemDecoration)

        //setup adapters
        val playersNameAdapter = PlayersNameAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersName.adapter = playersNameAdapter

        val playerStatsAdapter = PlayersStatsAdapter(this@TransferSearchFilterFragment)
        binding.rvPlayersStats.adapter = playerStatsAdapter

        // scroll synchronizer
        RVScrollSynchronizer().addAll(listOf(binding.rvPlayersName, binding.rvPlayersStats))

        // handle paging data
        viewModel.paginatedPlayersUiState.observe(viewLifecycleOwner) { pagingData ->
            playersNameAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            playerStatsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }

        // Collects only while the view is started; every load state change of the names adapter,
        // such as a page arriving, recalculates the bottom padding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            playersNameAdapter.loadStateFlow.collect {
                updateRvBottomPadding()
            }
        }

        // Also runs once at setup so the padding is right before any load state arrives.
        updateRvBottomPadding()
    }

    /**
     * Scrolling any one of the stats list, the stats header or the outgoing player's stats row
     * scrolls the other two, keeping the columns aligned.
     */
    private fun syncHorizontalScrollView() {
        listOf(
            binding.hsvPlayerStats,
            binding.inclFilterHeader.hsvStatsHeader,
            binding.inclTransOutPlayer.hsvTransOutPlayerStats
        ).also {
            HorizontalScrollSynchronizer().addAll(it)
        }
    }

    /**
     * Snaps the transfer strip to one card per page, reports page changes through
     * onPageChangeListener, and links the strip to the tab view through a mediator that uses the
     * same snap helper.
     */
    private fun setUpTransferInOutView() {
        pagerSnapHelper.attachToRecyclerView(binding.rvTransInOutPlayers)

        binding.rvTransInOutPlayers.addOnScrollListener(onPageChangeListener)
        binding.rvTransInOutPlayers.adapter = transInOutPlayerAdapter
        recyclerViewTabMediator = RecyclerViewTabMediator(
            binding.tabView,
            binding.rvTransInOutPlayers,
            pagerSnapHelper
        ).also { it.attach() }

        // One of three observers of the transfer pairs; this one only refreshes the card strip.
        viewModel.transferOutAndInPlayers.observe(viewLifecycleOwner) { list ->
            transInOutPlayerAdapter.submitList(list)
        }

        // Sets the placeholder label shown in place of the outgoing player card when none is
        // selected.
        bindTransOutPlaceholder()
    }

    private fun bindTransOutPlaceholder() {
        binding.inclNoTransOutPlaceholder.tvNoPlayerSelectedPlaceholderLabel.text =
            viewModel.store.getTranslation("tf_no_player_selected") { "No player selected" }
    }

    private fun handleReviewTransButton() {
        binding.btnReviewTransfer.text =
            viewModel.store.getTranslation("tf_review_trans_btn") { "Review transfers" }

        viewModel.transferOutAndInPlayers.observe(viewLifecycleOwner) {
            // Visible only when every pair has both an incoming and an outgoing player and the
            // team manager reports a change. An empty list passes the first check, so
            // isTeamChanged decides alone.
            binding.btnReviewTransfer.isVisible =
                it.all { it.transIn?.player != null && it.transOut?.player != null } && viewModel.teamManager.isTeamChanged()
            // The button's visibility changes the height of the bottom controls, so the list
            // padding is recalculated.
            updateRvBottomPadding()
        }

        binding.btnReviewTransfer.setOnClickListener {
            // Review returns through the activity's back handling rather than opening a screen
            // from here.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Debounces search input: each change cancels the pending job and waits 100 ms before applying
     * the trimmed text with the current filter, so only the last of several fast keystrokes
     * reaches the view model.
     */
    private fun handleSearchView() = doSafeBinding {
        binding.run {
            edtSearch.addTextChangedListener {
                val searchText = it?.trim()?.toString().orEmpty()
                searchQueryJob?.cancel()
                // Launched in the fragment's lifecycle scope, not the view's, which is why
                // onDestroyView cancels this job itself.
                searchQueryJob = lifecycleScope.launch {
                    delay(100)
                    viewModel.applyFilter(
                        searchText,
                        filterViewModel.filterManager.getFilterOptions().value
                    )
                }
            }
        }
    }

    /**
     * Each pair emitted by shouldSelectedCardOnSwipe scrolls the strip to the card holding its
     * outgoing player; pairs with no outgoing player are skipped.
     */
    private fun setCurrentCardUsingDebouncer() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shouldSelectedCardOnSwipe.collect { transInOutPlayer ->
                transInOutPlayer.transOut?.let { updateTransferOutPlayerIndicator(it) }
            }
        }
    }

    /**
     * Shows the outgoing player's stats row when the current card has an outgoing player, and the
     * placeholder when it doesn't or when there is no current card.
     */
    private fun bindCurrentTransOutPlayer() {
        viewModel.currentCard.observe(viewLifecycleOwner) { transAndOutInPlayer ->
            val isTransferOutPlayerEmpty = transAndOutInPlayer?.transOut?.player == null
            binding.inclTransOutPlayer.root.isVisible = !isTransferOutPlayerEmpty
            binding.inclNoTransOutPlaceholder.root.isVisible = isTransferOutPlayerEmpty
        }
    }

    /**
     * Finds a card by comparing slot positions, not players, so it still locates the slot after
     * the incoming player changes.
     */
    private fun updateTransferOutPlayerIndicator(position: PlayerAndPosition) {
        val currentTransOutPlayerPosition = transInOutPlayerAdapter.currentList.indexOfFirst {
            it.transOut?.position == position.position
        }
        binding.rvTransInOutPlayers.scrollToPosition(currentTransOutPlayerPosition)
    }

    /**
     * Asks before undoing a transfer. The default title names the incoming player. Remove takes
     * that player out and then scrolls the strip back to the freed outgoing slot; Cancel does
     * nothing. When the pair has no incoming player, Remove removes nothing and only scrolls.
     */
    private fun showRemoveTransferPopup(
        transferInPlayer: PlayerAndPosition?,
        transferOutPlayer: PlayerAndPosition?
    ) {
        bottomPopupMessage.showBottomPopup(
            title = viewModel.store.getTranslation("tf_popup_remove_trans_title") {
                "Remove ${transferInPlayer?.player?.pDName}?"
            },
            message = viewModel.store.getTranslation("tf_popup_remove_trans_desc") {
                "Do you want to remove this transfer?"
            },
            buttonPrimary = PopupButton(
                viewModel.store.getTranslation("tf_popup_remove_trans_remove_btn") { "Remove" },
                {
                    transferInPlayer?.player?.let { removePlayer(it) }
                    transferOutPlayer?.let { updateTransferOutPlayerIndicator(it) }
                }
            ),
            buttonSecondary = PopupButton(
                viewModel.store.getTranslation("tf_popup_remove_trans_cancel_btn") { "Cancel" },
                {}
            )
        )
    }

    private fun showPlayerProfilePopup(playerPosition: PlayerPosition?, player: Player) {
        // Hides the keyboard first, since the profile sheet opens over the search field.
        binding.root.hideKeyboard()
        // The four button flags come from transferTeamViewModel's team manager, while the actions
        // below go through this fragment's add and remove paths, so success again scrolls the list
        // and refreshes transfer state.
        PlayerProfileBottomSheetDialog.show(
            playerId = player.id,
            mode = transferTeamViewModel.teamManager.mode.value,
            selectedMatchdayId = viewModel.bundleModel?.selectedMatchDayId,
            buttonVisibility = ButtonVisibility(
                makeCaptain = transferTeamViewModel.teamManager.isAvailableForCaptain(player),
                transferIn = transferTeamViewModel.teamManager.isAvailableToBeAdded(player),
                transferOut = transferTeamViewModel.teamManager.isAvailableToBeRemoved(player),
                recover = transferTeamViewModel.teamManager.isAvailableToBeRecovered(player),
            ),
            buttonCallbacks = object : PlayerProfileBottomSheetDialog.ButtonCallbacks {
                override fun onAddPlayer() = addPlayer(player)

                // Clears whoever now occupies the given slot before adding the recovered player to
                // that slot's index; with a null position nothing is cleared and the add picks its
                // own slot.
                override fun onRecover() {
                    // remove selected player first
                    viewModel.teamManager.selectedPlayersByPosition?.get(playerPosition)?.let {
                        // remove the already selected player
                        viewModel.teamManager.removePlayer(it)
                    }
                    addPlayer(player, playerPosition?.index)
                }

                override fun onMakeCaptain() {
                    viewModel.teamManager.changeCaptain(player)
                }

                override fun onTransferIn() {
                    addPlayer(player)
                }

                override fun onTransferOut() {
                    removePlayer(player)
                }

                override fun showDefenders() {}

                override fun showForwarders() {}

                override fun showGoalKeepers() {}

                override fun showMidFielders() {}
            },
            fragmentManager = childFragmentManager,
            startGw = viewModel.bundleModel?.firstMatchGdId?.toIntOrNull() ?: 1,
            endGw = viewModel.gameDay?.ftGdid ?: 1,
            isLateOnBoarded = player.isLateOnBoarded,
            showLineUpStatus = viewModel.bundleModel?.showLineUpStatus ?: false
        )
    }

    /**
     * Sets the wildcard and limitless button texts, forwards clicks to transferTeamViewModel with
     * this screen's tracking constant, shows the popups that view model emits, and draws both chip
     * buttons from their state with the same styling.
     */
    private fun bindWildcardLimitlessControls() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.btnLimitless.text = transferTeamViewModel.store.getTranslation("limitless")
            binding.btnWildcard.text = transferTeamViewModel.store.getTranslation("wildcard")
        }

        // wildcard related button and clicks
        binding.btnWildcard.setOnSingleClickListener {
            transferTeamViewModel.handleWildCardBtnClick(trackConstant)
        }
        binding.btnLimitless.setOnSingleClickListener {
            transferTeamViewModel.handleLimitlessCardBtnClick(trackConstant)
        }

        transferTeamViewModel.wildCardAndLimitlessMessagePopups.observe(viewLifecycleOwner) {
            // The payload is read through getContentIfNotHandled; a null or any other type falls
            // through to the else branch and shows nothing.
            when (val payload = it.getContentIfNotHandled()) {
                is WildcardLimitlessMessage.BottomPopup -> {
                    bottomPopupMessage.showBottomPopup(
                        icon = payload.icon,
                        title = payload.title,
                        message = payload.desc,
                        buttonPrimary = payload.buttonPrimary,
                        buttonSecondary = payload.buttonSecondary
                    )
                }

                is WildcardLimitlessMessage.MessagePopup -> {
                    // Passes the fragment's current inset so the message is placed clear of the
                    // system bars.
                    showMessage(payload.messageData, inset)
                }

                else -> Unit
            }
        }

        transferTeamViewModel.wildCardChipButtonState.observe(viewLifecycleOwner) {
            binding.btnWildcard.bindChipButtonStateIntoButton(
                icon = R.drawable.uclfantasy_ic_wildcard,
                chipButtonState = it,
                showGreenRing = false,
                showEllipsize = true,
                showIconTint = false,
                iconTintColorRes = R.color.uclfantasy_secondary01
            )
        }

        transferTeamViewModel.limitlessChipButtonState.observe(viewLifecycleOwner) {
            binding.btnLimitless.bindChipButtonStateIntoButton(
                icon = R.drawable.uclfantasy_ic_limitless,
                chipButtonState = it,
                showGreenRing = false,
                showEllipsize = true,
                showIconTint = false,
                iconTintColorRes = R.color.uclfantasy_secondary01
            )
        }
    }

    /**
     * Shows the transfers-remaining text with its color, adding a tinted infinity icon when
     * transfers are unlimited and removing it otherwise.
     */
    private fun bindTransferRemaining() {
        binding.tvLabelTransfers.text =
            viewModel.store.getTranslation("transfer")

        transferTeamViewModel.transferRemainingTextData.observe(viewLifecycleOwner) { textData ->
            if (textData.showInfinity) {
                binding.tvTransfers.setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvTransfers,
                    requireContext().getContextCompactColor(R.color.uclfantasy_neutral_text_color_1)
                        .toColorStateList()
                )
            } else binding.tvTransfers.setStartDrawable(null)

            binding.tvTransfers.text = textData.text
            // replace color white with text color
            val textColorRes =
                if (textData.textColorResId == R.color.uclfantasy_white) R.color.uclfantasy_neutral_text_color_1
                else textData.textColorResId

            binding.tvTransfers.setTextColor(requireContext().getContextCompactColor(textColorRes))
        }
    }

    /**
     * For unlimited budget, shows only the tinted infinity icon with empty text; otherwise shows
     * the budget text with no icon. Either way the color from the data is applied afterwards.
     */
    private fun bindBudgetRemaining() {
        binding.tvLabelRemainingBudget.text =
            viewModel.store.getTranslation("budget")

        transferTeamViewModel.budgetRemainingTextData.observe(viewLifecycleOwner) { data ->
            if (data.showInfinity) {
                binding.tvRemainingBudget.setStartDrawable(R.drawable.uclfantasy_ic_unlimited_icon)
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvRemainingBudget,
                    requireContext().getContextCompactColor(R.color.uclfantasy_neutral_text_color_1)
                        .toColorStateList()
                )
                binding.tvRemainingBudget.text = ""
            } else {
                binding.tvRemainingBudget.setStartDrawable(null)
                binding.tvRemainingBudget.text = data.text
            }

            viewLifecycleOwner.lifecycleScope.launch {
                binding.tvRemainingBudget.setTextColor(
                    requireContext().getContextCompactColor(data.textColorResId)
                )
            }
        }
    }

    /**
     * Waits until the app bar, toolbar and bottom controls have been laid out, then pads both
     * player lists so their last rows can scroll out from under the bottom controls. For example,
     * controls 200 px tall with a 300 px app bar and a 56 px toolbar give 200 + 300 − 56 = 444 px.
     */
    private fun updateRvBottomPadding() = doSafeBinding {
        doOnPost(
            binding.appbar,
            binding.toolbar,
            binding.clBottomControls
        ) {
            updatePlayerListBottomPadding(
                binding.clBottomControls.height + binding.appbar.height - binding.toolbar.height
            )
        }
    }

    /**
     * Update padding of player rv
     * @param padding bottom padding value to set
     */
    private fun updatePlayerListBottomPadding(padding: Int) {
        // Both lists get the same padding, so their rows stay aligned under the shared vertical
        // scroll.
        binding.rvPlayersName.updatePadding(bottom = padding)
        binding.rvPlayersStats.updatePadding(bottom = padding)
    }

    companion object {
        val TAG = "TransferSearchFilterFragment"

        fun newInstance(
            transferBundleModel: TransferBundleModel? = null,
            filterOptions: FilterOptions? = null,
            focusedPlayerId: String? = null
        ): TransferSearchFilterFragment {
            // Every key is put into the bundle even when its value is null; setDefaultFilters
            // reads "filter_option" back and applies it only when it is a FilterOptions.
            return TransferSearchFilterFragment().apply {
                arguments = bundleOf(
                    "filter_option" to filterOptions,
                    "trans_bundle_model" to transferBundleModel,
                    "focused_player" to focusedPlayerId
                )
            }
        }
    }
}
