/*
 * Shows the fantasy home overview: a scrolling list of cards under a collapsing app bar, with
 * pull-to-refresh. The card list comes from OverviewViewModel.cards and is drawn by CardsAdapter,
 * which calls back into this fragment through OverviewClickListener. Most click handlers record a
 * card-click event using screenParams, then do one of three things: navigate, switch the tab held
 * by the parent's HomeViewModel, or hand the work to a view model. screenParams is filled first in
 * onViewCreated, before any binding, and is read by every later tracking call. Live point polling
 * is built in onCreate and turned on or off by the hidden state and by the fixtures sheet.
 * overviewPageState is shared with the adapter and cleared only when the fragment itself is
 * destroyed.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHub
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardTrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.CardVariant
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.getCardTrackParams
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.FragmentPollingHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.SharedSponsorViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.auth.AuthViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.gaminghub.uclfantasy.framework.ui.common.isExpanded
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeTab
import com.bradara.gaminghub.uclfantasy.framework.ui.home.HomeViewModel
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeaderBoardBundle
import com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.LeaderBoardFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.pointsummary.PointSummaryFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerProfileBottomSheetDialog
import com.bradara.gaminghub.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage
import com.bradara.gaminghub.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_OverviewFragment, which extends BaseVBFragment and injects the lateinit
 * fields below; the inflate reference lets the base class create the view binding.
 */
@AndroidEntryPoint(BaseVBFragment::class)
internal class OverviewFragment :
    Hilt_OverviewFragment<UclfantasyFragmentHomeOverviewBinding>(UclfantasyFragmentHomeOverviewBinding::inflate), OverviewClickListener {
    /**
     * Scoped to this fragment, so the card list, app bar state and refresh flags live as long as
     * this fragment does.
     */
    private val viewModel by viewModels<OverviewViewModel>()
    private val fantasyViewModel by fantasyFragmentViewModels<FantasyViewModel>()
    private val sharedNotificationViewModel by fantasyFragmentViewModels<SharedNotificationViewModel>()
    private val sharedSponsorViewModel by fantasyFragmentViewModels<SharedSponsorViewModel>()
    /**
     * Resolved from the parent fragment's ViewModelStore, so setSelectTab changes the tab on the
     * instance the parent owns; requireParentFragment throws on first access if this fragment is
     * not nested.
     */
    private val homeViewModel by createViewModelLazy(HomeViewModel::class, { requireParentFragment().viewModelStore })
    private val authViewModel by fantasyFragmentViewModels<AuthViewModel>()

    /**
     * Only its current mode value is read, and only when a player profile sheet is opened.
     */
    @ManageTeamManager
    @Inject
    lateinit var teamManager: TeamManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var adViewHelper: AdViewHelper

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    /**
     * Passed into CardsAdapter and cleared in onDestroy rather than onDestroyView, so whatever it
     * holds survives the view being rebuilt while the fragment stays alive.
     */
    @Inject
    lateinit var overviewPageState: OverviewPageState

    @Inject
    lateinit var dismissibleCardPrefManager: DismissibleCardPrefManager

    /**
     * Null until onCreate builds it, so callers use safe calls and do nothing before that.
     */
    private var fragmentPollingHelper: FragmentPollingHelper? = null
    /**
     * Starts as an empty bundle and is replaced in setScreenParams; tracking calls made before
     * onViewCreated would send the empty bundle.
     */
    private var screenParams: Bundle = bundleOf()

    /**
     * Kept as a field so the same instance can be removed in onDestroyView. When the layout is
     * null it reports the bar as expanded.
     */
    private val offsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, _ ->
        viewModel.setAppBarExpanded(appBarLayout?.isExpanded ?: true)
    }

    /**
     * setScreenParams runs before the card and click bindings so that impressions and clicks read
     * the end-of-season or overview bundle. The remaining calls each attach an independent
     * observer to the new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenParams()
        setUpToolbar()
        bindKebabMenu()
        observerCards()
        handleSwipeToRefresh()
        handleReactivateLeagueResult()
        bindLoader()
        showMessageWhenNotificationCardDismissed()
        bindAppBarExpandedState()
    }

    /**
     * Expanded state flows both ways. Scrolling pushes the state into the view model through the
     * offset listener, and the view model's isExpanded value pushes back into setExpanded.
     * Collection restarts whenever the view reaches STARTED.
     */
    private fun bindAppBarExpandedState() {
        binding.appbar.addOnOffsetChangedListener(offsetChangeListener)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isExpanded.collect {
                    doSafeBinding { binding -> binding.appbar.setExpanded(it) }
                }
            }
        }
    }

    /**
     * The season-ended flag chooses which screen's params are used. A null result falls back to an
     * empty bundle, so screenParams is never null.
     */
    private fun setScreenParams() {
        screenParams = if (store.isEot) {
            track.getScreenParams(
                TrackConstant.FANTASY_END_OF_SEASON.screenName
            ) ?: bundleOf()
        } else {
            track.getScreenParams(
                TrackConstant.FANTASY_OVERVIEW.screenName
            ) ?: bundleOf()
        }
    }

    /**
     * Each emitted menu state toggles three toolbar items. A null state hides all three, because a
     * null flag compared with true is false. Collection stops when the view lifecycle is
     * destroyed.
     */
    private fun bindKebabMenu() {
        doSafeBinding { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.kebabMenu.collect { menu ->
                    binding.toolbar.menu.apply {
                        findItem(R.id.menu_ucl_plus)?.isVisible = menu?.uclplusMenuVisible == true
                        findItem(R.id.menu_team_name)?.isVisible = menu?.editteamNameMenuVisible == true
                        findItem(R.id.menu_ucl_rules)?.isVisible = menu?.uclRulesMenuVisible == true
                    }
                }
            }
        }
    }

    /**
     * Inside the UCL host the navigation icon is tinted transparent, yet the click listener stays
     * attached and does nothing there. Elsewhere the icon is white, and a click tracks the event
     * and opens the gaming hub menu.
     */
    private fun setUpToolbar() {
        doSafeBinding { binding ->
            binding.ivOvHeaderBackground.loadImage(R.drawable.uclfantasy_bg_overview_header)
            binding.collapsingToolbar.title = store.getTranslation("fantasyfootball")
            binding.toolbar.setNavigationOnClickListener {
                // Outside the UCL host app the navigation icon leads back to the gaming hub menu
                if (!FantasyGamingHubConstant.isUCLHost()) {
                    track.event("Back to Gaming Hub", EventName.Transfer, TrackConstant.FANTASY_OVERVIEW)
                    FantasyGamingHub.openMenu()
                }
            }
            binding.toolbar.setNavigationIconTint(
                if (FantasyGamingHubConstant.isUCLHost()) requireContext().getContextCompactColor(
                    android.R.color.transparent
                )
                else
                    requireContext().getContextCompactColor(R.color.uclfantasy_white)
            )
        }
    }

    /**
     * Adds the system top inset to the toolbar's current top margin; for example, an inset of 24
     * and a margin of 8 give 32. A view without margin params counts as a margin of 0.
     */
    override fun applyInset(inset: FantasyInset) {
        doSafeBinding { binding ->
            super.applyInset(inset)
            binding.toolbar.updateMargin(
                inset.top + ((binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            )
        }
    }

    /**
     * Pulling to refresh asks the shared view model to refresh; the outcome arrives through
     * burstEvent, and each event is consumed only once. A user action turns on the gamer card
     * shimmer and the spinner. Otherwise the shimmer and spinner stop, the list scrolls to the top
     * and the app bar expands. Both branches then refresh the gamer card. The spinner is also set
     * from isRefreshing and from the loading LiveData, so the last of these three to write wins.
     */
    private fun handleSwipeToRefresh() {
        doSafeBinding { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.isRefreshing.collect {
                    binding.srl.isRefreshing = it
                }
            }
            binding.srl.setOnRefreshListener {
              fantasyViewModel.refreshManage()
            }
            fantasyViewModel.burstEvent.observe(viewLifecycleOwner) { gameEvent ->
                gameEvent.getContentIfNotHandled()?.let {
                    if (it.userAction) {
                        viewModel.updateGamerCardShimmer(true)
                        binding.srl.isRefreshing = true
                    } else {
                        viewModel.updateGamerCardShimmer(false)
                        binding.rvCards.scrollToPosition(0)

                        binding.srl.isRefreshing = false
                        binding.appbar.setExpanded(true)
                    }
                    viewModel.refreshGamerCard()
                }
            }
        }
    }

    /**
     * The two lambdas report a sponsor banner's impression and a card's impression with the
     * screen's params.
     */
    private fun observerCards() {
        // A new adapter is built for each view, with this fragment as the click listener, so every
        // card action below is routed here.
        doSafeBinding { binding ->
            val cardsAdapter = CardsAdapter(
                this@OverviewFragment,
                adViewHelper,
                store,
                {
                    track.trackSponsorBannerImpression(GamingHubTracking.BannerCreativeSlot.Card, TrackConstant.FANTASY_OVERVIEW)
                }, { cardName, cardVariant, position ->
                    track.cardImpression(
                        requireContext(), cardName, store.config?.cardConstants, cardVariant,
                        store.config?.getCardTrackParams(), position, screenParams
                    )
                },
                overviewPageState
            )
            // Set on each view creation and reset to null in onDestroyView.
            binding.rvCards.adapter = cardsAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission of the card list replaces what the adapter shows; the collection
                // ends with the view lifecycle.
                viewModel.cards.collect { cards ->
                    cardsAdapter.submitList(cards)
                }
            }
        }
    }

    /**
     * Analytics are sent only for player-issue clicks. The profile sheet always opens, using the
     * current team mode, in the child fragment manager so it is tied to this fragment.
     */
    override fun onPlayerClick(
        playerId: String,
        webCode: Int,
        position: Int,
        userScenarioCode: String?,
        isTriggeredByPMLive: Boolean,
        isPlayerIssues: Boolean
    ) {
        if (isPlayerIssues) {
            trackPlayerClick(position, userScenarioCode, isTriggeredByPMLive)
        }
        PlayerProfileBottomSheetDialog.show(
            playerId,
            teamManager.mode.value,
            webCode,
            fragmentManager = childFragmentManager
        )
    }

    /**
     * Picks the card constant from the scenario code. Transfer and substitution map to their issue
     * cards. Live maps to top performer while points are being calculated; otherwise it maps to
     * the live point-calculation card when the click came from the live push, or to the plain live
     * card. For example, LIVE with no calculation and isTriggeredByPMLive true sends
     * CARD_LIVE_POINT_CALCULATION. Any other code, null included, sends nothing.
     */
    private fun trackPlayerClick(position: Int, userScenarioCode: String?, isTriggeredByPMLive: Boolean) {
        val cardConstants = store.config?.cardConstants
        val params = store.config?.getCardTrackParams()
        when (userScenarioCode) {
            UserScenarioCode.TRANSFER.value -> {
                track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_TRANSFER_ISSUES.value, cardConstants,
                    CardVariant.PLAYER_CARD.value, params, position, screenParams
                )
            }
            UserScenarioCode.SUBSTITUTION.value -> {
                track.cardClick(
                    requireContext(),
                    CardTrackConstant.CARD_SUBSTITUTION_ISSUES.value, cardConstants,
                    CardVariant.PLAYER_CARD.value, params, position, screenParams
                )
            }
            UserScenarioCode.LIVE.value -> {
                if (viewModel.isPointCalculation()) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TOP_PERFORMER.value, cardConstants,
                        CardVariant.PLAYER_CARD.value, params, position, screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        if (isTriggeredByPMLive) CardTrackConstant.CARD_LIVE_POINT_CALCULATION.value else CardTrackConstant.CARD_LIVE.value, cardConstants,
                        CardVariant.PLAYER_CARD.value, params, position, screenParams
                    )
                }
            }
        }
    }

    /**
     * The fixtures sheet gets two callbacks. The first turns live polling back on. The second
     * opens match detail for the chosen match, passing its id as a string together with its score;
     * it is launched in the view lifecycle scope, so it is dropped if the view is gone.
     */
    override fun onUCLMatchClick() {
        FixturesBottomSheetFragment.show(
            childFragmentManager,
            {
                fragmentPollingHelper?.updatePollingState(true)
            },
            { position: Int, match: Match, score: Score? ->
                viewLifecycleOwner.lifecycleScope.launch {
                    fantasyNavigate(
                        MatchDetailComposeFragment.newInstance(position, match.mId.toString(), score),
                        "MatchDetailComposeFragment"
                    )
                }
            }
        )
    }

    /**
     * Opens match detail from a card with no score, so the detail screen starts with only the
     * match id and position.
     */
    override fun onViewMatchDetail(position: Int, mId: String) {
        fantasyNavigate(
            MatchDetailComposeFragment.newInstance(position, mId, null),
            "MatchDetailComposeFragment"
        )
    }

    override fun onLogin() {
        authViewModel.login()
    }

    override fun onStatsPage() {
        Logger.i("onStatsPage: ")
        fantasyNavigate(PlayerStatsFragment(), "MatchDetailComposeFragment")
    }

    /**
     * Does nothing when there is no config or it has no rules article id.
     */
    override fun onUCLRulesClick() {
        store.config?.editorialRulesArticleId?.let {
            fantasyNavigate(
                ArticleFragment.newInstance(it),
                "EditorialArticleFragmen"
            )
        }
    }

    /**
     * Opens the team name editor under its own tag.
     */
    override fun onUCLSettingsClick() {
        fantasyNavigate(EditTeamNameFragment(), EditTeamNameFragment.TAG)
    }

    /**
     * Records the go-to-leagues click without a position, then switches the parent's tab to
     * Leagues.
     */
    override fun onViewLeaguesClick(position: Int) {
        val params = store.config?.getCardTrackParams()
        val cardConstants = store.config?.cardConstants
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND.value, cardConstants,
            CardVariant.GO_TO_LEAGUES.value, params, screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    override fun onViewPreviousWinner(gameId: Int) {
        fantasyNavigate(POTMFragment.newInstance(gameId), "POTMFragment")
    }

    /**
     * Tracking runs before the tab switch. The MyTeam tab receives the matchday under
     * "matchDayId"; a null matchday is put into the bundle as null.
     */
    override fun onViewPoints(
        matchday: Int?,
        userScenarioCode: String,
        position: Int,
        showSummaryCTA: Boolean,
        clientCodeLive: Boolean,
        showPlayerCTA: Boolean
    ) {
        trackViewPointClick(userScenarioCode, position, showSummaryCTA, clientCodeLive, showPlayerCTA)
        homeViewModel.setSelectTab(
            HomeTab.MyTeam(bundleOf("matchDayId" to matchday))
        )
    }

    /**
     * Maps the scenario code and the CTA flags to a card constant and variant. The two string
     * codes are matched literally. For example, "MDStatus" with showSummaryCTA true sends
     * CARD_POINTS_SEASON with VIEW_POINTS, and with it false sends CARD_POINTS. The "Manage Team
     * Card" event is always sent afterwards, even when no code matched and no card click was
     * recorded.
     */
    private fun trackViewPointClick(
        userScenarioCode: String,
        position: Int,
        showSummaryCTA: Boolean,
        clientCodeLive: Boolean,
        showPlayerCTA: Boolean
    ) {
        val cardConstants = store.config?.cardConstants
        val params = store.config?.getCardTrackParams()
        when (userScenarioCode) {
            UserScenarioCode.TRANSFER.value -> {
                if (showPlayerCTA) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER_ISSUES.value, cardConstants,
                        CardVariant.MAKE_TRANSFERS.value, params, position, screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_TRANSFER.value, cardConstants,
                        CardVariant.MAKE_TRANSFERS.value, params, position, screenParams
                    )
                }
            }
            UserScenarioCode.LIVE.value -> {
                if (clientCodeLive) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE_POINT_CALCULATION.value, cardConstants,
                        CardVariant.VIEW_TEAM.value, params, position, screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_LIVE.value, cardConstants,
                        CardVariant.VIEW_TEAM.value, params, position, screenParams
                    )
                }
            }
            "UT_SUB" -> {
                if (showPlayerCTA) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTION_ISSUES.value, cardConstants,
                        CardVariant.MAKE_SUBSTITUTIONS.value, params, position, screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_SUBSTITUTIONS.value, cardConstants,
                        CardVariant.MAKE_SUBSTITUTIONS.value, params, position, screenParams
                    )
                }
            }
            "MDStatus" -> {
                if (showSummaryCTA) {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_POINTS_SEASON.value, cardConstants,
                        CardVariant.VIEW_POINTS.value, params, position, screenParams
                    )
                } else {
                    track.cardClick(
                        requireContext(),
                        CardTrackConstant.CARD_POINTS.value, cardConstants,
                        CardVariant.VIEW_POINTS.value, params, position, screenParams
                    )
                }
            }
        }
        track.event(
            "Manage Team Card",
            EventName.Transfer,
            TrackConstant.FANTASY_OVERVIEW
        )
    }

    /**
     * Tracks the click and the leagues event, then asks the view model to reactivate using the
     * league id and code as strings. The result comes back through the events observed in
     * handleReactivateLeagueResult.
     */
    override fun onReactivateLeague(gamerCardLeague: GamerCardLeague, position: Int) {
        val params = store.config?.getCardTrackParams()
        val cardConstants = store.config?.cardConstants
        track.cardClick(requireContext(), CardTrackConstant.CARD_LEAGUE_WITH_FRIEND.value, cardConstants, CardVariant.USERS_LEAGUE.value, params, screenParams = screenParams)
        track.event("Leagues Card", EventName.Transfer, TrackConstant.FANTASY_OVERVIEW)
        viewModel.reActivateLeague(
            gamerCardLeague.leagueId.toString(),
            gamerCardLeague.leagueCode.toString()
        )
    }

    /**
     * Both events are consumed once each. Success refreshes the gamer card before showing the
     * message. The error branch only shows its message, without a refresh.
     */
    private fun handleReactivateLeagueResult() {
        viewModel.reActivateLeagueSuccessEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let() { message ->
                viewModel.refreshGamerCard()
                showMessage(MessageData.success(message), inset)
            }
        }

        viewModel.reActivateLeagueErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let() { message ->
                showMessage(MessageData.success(message), inset)
            }
        }
    }

    /**
     * The loading LiveData drives the same refresh spinner as the pull-to-refresh flows.
     */
    private fun bindLoader() {
        doSafeBinding { binding ->
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                binding.srl.isRefreshing = loading
            }
        }
    }

    /**
     * Dismiss messages from the shared notification view model are collected only while the view
     * is at least STARTED, and each one is shown using the current inset.
     */
    private fun showMessageWhenNotificationCardDismissed() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedNotificationViewModel.notificationCardDismissed.collect { message ->
                    showMessage(MessageData.success(message), inset)
                }
            }
        }
    }

    /**
     * Navigates through the parent fragment, which must be a HomeFragment; otherwise the cast
     * throws ClassCastException.
     */
    override fun onViewPointSummary() {
        (requireParentFragment() as HomeFragment).fantasyNavigate(PointSummaryFragment(), "PointSummaryFragment")
    }

    override fun onViewMoreArticlesClick() {
        fantasyNavigate(ArticlesFragment.newInstance(), "EditorialArticleFragmen")
    }

    override fun onViewArticleClick(id: String) {
        fantasyNavigate(ArticleFragment.newInstance(id), "EditorialArticleFragmen")
    }

    /**
     * Passes the link to the shared sponsor view model instead of opening it here.
     */
    override fun onSponsorClick(link: String) {
        sharedSponsorViewModel.emitSponsorClickEvent(link)
    }

    /**
     * Tracks the click first. When exactly one channel exists it is enabled directly. Any other
     * count, zero included, opens the channel settings dialog; for example, a list of two channels
     * shows the dialog.
     */
    override fun onEnableNotificationClick(position: Int) {
        val params = store.config?.getCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION.value, store.config?.cardConstants,
            CardVariant.NOTIFICATION_OPEN_NOTIFICATION.value, params, position, screenParams
        )
        val channels = sharedNotificationViewModel.notificationChannels.value
        if (channels.size == 1) {
            sharedNotificationViewModel.enableNotifications(channels.first())
        } else {
            NotificationChannelSettingsDialogFragment.show(
                childFragmentManager,
                NotificationChannelSettingsDialogFragment.InvokedFrom.CARD
            )
        }
    }

    /**
     * Tracks the dismissal, then dismisses in the view lifecycle scope, so the work is cancelled
     * if the view is destroyed first.
     */
    override fun onCloseNotificationMessageCardClick(position: Int) {
        val params = store.config?.getCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_NOTIFICATION.value, store.config?.cardConstants,
            CardVariant.NOTIFICATION_DISMISS.value, params, position, screenParams
        )
        viewLifecycleOwner.lifecycleScope.launch {
            sharedNotificationViewModel.dismissNotificationMessageCard()
        }
    }

    /**
     * The view model handles the button action inside the view lifecycle scope.
     */
    override fun onDismissibleCardButtonClick(dismissibleCard: Card.DismissibleCard) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectDismissibleCardButtonClick(dismissibleCard)
        }
    }

    /**
     * Saves the card's version under its persistKey, which ties the dismissal to that version of
     * the card.
     */
    override fun onCloseDismissibleCardClick(dismissibleCard: Card.DismissibleCard) {
        viewLifecycleOwner.lifecycleScope.launch {
            dismissibleCardPrefManager.setDismissCardVersion(
                dismissibleCard.persistKey,
                dismissibleCard.version
            )
        }
    }

    /**
     * Polling follows visibility: hiding the tab passes false, showing it again passes true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentPollingHelper?.updatePollingState(!hidden)
    }

    /**
     * The screen view is recorded only when the fragment is visible, so a resumed but hidden tab
     * is not counted. The season-ended flag picks the screen name.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            if (store.isEot) {
                track.trackScreen(
                    requireActivity(),
                    TrackConstant.FANTASY_END_OF_SEASON.screenName
                )
            } else {
                track.trackScreen(requireActivity(), TrackConstant.FANTASY_OVERVIEW.screenName)
            }
        }
    }

    /**
     * The polling helper is created once per fragment instance, not per view. It is given this
     * fragment, a live-game check, and start and stop actions for live player point polling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentPollingHelper = FragmentPollingHelper(
            this,
            { store.isGameLive() },
            { fantasyViewModel.startLivePlayerPointPolling() },
            { fantasyViewModel.stopLivePlayerPointPolling() }
        )
    }

    /**
     * Clears the page state shared with the adapter before the fragment is torn down.
     */
    override fun onDestroy() {
        overviewPageState.clear()
        super.onDestroy()
    }

    /**
     * Detaches the adapter and removes the offset listener so the destroyed view no longer holds
     * them, then calls the base teardown.
     */
    override fun onDestroyView() {
        doSafeBinding { binding ->
            Logger.i("onDestroyView: ")
            binding.rvCards.adapter = null
            this@OverviewFragment.binding.appbar.removeOnOffsetChangedListener(offsetChangeListener)
            super.onDestroyView()

        }
    }

    /**
     * Tracks a join click on the no-friends league card, without a position, then switches the
     * parent's tab to Leagues.
     */
    override fun onJoinLeagueClick(position: Int) {
        val cardConstants = store.config?.cardConstants
        val params = store.config?.getCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND.value, cardConstants,
            CardVariant.JOIN_LEAGUE.value, params, screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    /**
     * Opens the league leaderboard through the parent fragment. Missing values fall back as
     * follows: the name and code become empty strings, and members becomes 0, both as a number and
     * as the text "0".
     */
    override fun onViewLeagueClick(gamerCardLeague: GamerCardLeague, position: Int) {
        val params = store.config?.getCardTrackParams()
        val cardConstants = store.config?.cardConstants
        track.cardClick(requireContext(), CardTrackConstant.CARD_LEAGUE_WITH_FRIEND.value, cardConstants, CardVariant.USERS_LEAGUE.value, params, screenParams = screenParams)
        track.event("Leagues Card", EventName.Transfer, TrackConstant.FANTASY_OVERVIEW)
        requireParentFragment().fantasyNavigate(
            LeaderBoardFragment.newInstance(
                LeaderBoardBundle(
                    gamerCardLeague.leagueId.toString(),
                    gamerCardLeague.leagueName.orEmpty(),
                    gamerCardLeague.members ?: 0,
                    (gamerCardLeague.members ?: 0).toString(),
                    gamerCardLeague.leagueCode.orEmpty()
                )
            ), "LeaderBoardFragment"
        )
    }

    /**
     * Tracks a create-or-join click on the friends league card, then switches the parent's tab to
     * Leagues.
     */
    override fun onCreateOrJoinLeagueClick(position: Int) {
        val cardConstants = store.config?.cardConstants
        val params = store.config?.getCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITH_FRIEND.value, cardConstants,
            CardVariant.CREATE_OR_JOIN_LEAGUE.value, params, screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    /**
     * Tracks a create click on the no-friends league card, then switches the parent's tab to
     * Leagues.
     */
    override fun onCreateLeagueClick(position: Int) {
        val cardConstants = store.config?.cardConstants
        val params = store.config?.getCardTrackParams()
        track.cardClick(
            requireContext(),
            CardTrackConstant.CARD_LEAGUE_WITHOUT_FRIEND.value, cardConstants,
            CardVariant.CREATE_LEAGUE.value, params, screenParams = screenParams
        )
        homeViewModel.setSelectTab(HomeTab.Leagues())
    }

    /**
     * newInstance takes no arguments; TAG is the name this fragment is registered under.
     */
    companion object {
        const val TAG = "OverviewFragment"

        fun newInstance(): OverviewFragment = OverviewFragment()
    }
}
