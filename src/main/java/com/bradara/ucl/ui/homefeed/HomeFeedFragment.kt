/*
 * Shows the home feed as a list and keeps its tracking, autoplay and live updates tied to the
 * fragment lifecycle. onViewCreated reuses one ContentFeedAdapter across view recreations, unless
 * followed favourites changed, and then starts observing HomeFeedViewModel, whose feedData results
 * reach the adapter through loadingFeedItemsFinished. onResume creates a viewability scroll
 * listener that reports each visible position to onViewAtPositionSeen for impression tracking, and
 * it resumes match updates and autoplay. onPause undoes this. Because onResume and onPause use the
 * adapter, it must first be created in onViewCreated.
 */
package com.bradara.ucl.ui.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundDataModelImpl
import com.bradara.android.core.component.ui.ViewabilityRecylerViewListener
import com.bradara.android.core.component.ui.compose.audio.AudioShowCardClickListener
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.PresentedByTrackingHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.feeditem.PlaceholderTeaser
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.LocationService
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.login.LoginCardVisibilityStateManager
import com.bradara.ucl.R
import com.bradara.ucl.helper.WinnerConfettiAnimationController
import com.bradara.ucl.theme.CompetitionSwitcher
import com.bradara.ucl.ui.audioshow.AudioStreamViewModel
import com.bradara.ucl.ui.onboarding.dialogs.InfoPromptBottomSheetFragmentBuilder
import com.bradara.android.core.ui.base.BaseRefreshableListFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer
import javax.inject.Inject
import nl.dionsegijn.konfetti.KonfettiView

@FragmentWithArgs
@AndroidEntryPoint(BaseRefreshableListFragment::class)
class HomeFeedFragment : Hilt_HomeFeedFragment(), AudioShowCardClickListener {

    @Inject
    lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var themeProvider: ThemeProvider

    /** The feature modules' theme provider, which the competition switcher header takes. */
    @Inject
    lateinit var panenkaThemeProvider: com.bradara.feature.core.panenka.compose.ThemeProvider

    @Inject
    lateinit var settingsHelperV2: SettingsHelperV2

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Bound by ButterKnife, so it is null until binding runs. The confetti callback in
     * onViewCreated force-unwraps it when starting the animation.
     */
    @BindView(R.id.confetti_view)
    @JvmField
    var confettiView: KonfettiView? = null

    /**
     * Optional argument, false when not supplied. It is passed unchanged to vm.loadData on every
     * load, so it decides which feed the view model fetches.
     */
    @JvmField
    @Arg(key = EXTRA_DISPLAY_EXAMPLE_FEED, required = false)
    var displayExampleFeed: Boolean = false

    /**
     * Non-null only between onResume and onPause. Each resume creates a fresh listener, and each
     * pause removes and disposes it.
     */
    private var viewabilityRecylerViewListener: ViewabilityRecylerViewListener<Int>? = null

    /**
     * Receives the adapter position of a card that became visible. An SRP item is tracked through
     * PresentedByTrackingHelper and nothing else. Other items get card tracking, and a VIDEO
     * content teaser that cannot be opened also logs a locked-banner impression.
     */
    private val onViewAtPositionSeen: Consumer<Int> = Consumer { position ->
        val feedItemTeaserList = contentFeedAdapter.getFeedItemTeaserList()
        // Positions can refer to a list that has since shrunk. For example, with 5 items, position
        // 5 returns here without tracking anything.
        if (feedItemTeaserList.size <= position) {
            return@Consumer
        }

        val context = this.context ?: return@Consumer

        val itemTeaser = feedItemTeaserList[position]!!
        if (FeedItemTeaser.Type.SRP == itemTeaser.type) {
            PresentedByTrackingHelper.trackHomeFeedSRP(context)
            return@Consumer
        }

        // Items without a tracking model stop here, so they get neither card tracking nor the
        // locked-video check below.
        val trackingModel = CardTrackingModelFactory.forFeedItem(
            itemTeaser, RoundDataModelImpl.create(vm.activeRound.value), position
        )
            ?: return@Consumer

        CardTracker.trackCard(
                requireContext(), trackingScreen.screenTracking.buildItemListName(), trackingModel
        )


        val teaser = itemTeaser.teaser
        if (teaser !is ContentTeaser) {
            return@Consumer
        }
        // A video is locked when the core videos opener refuses its subtype and publication date.
        // The impression is logged only when the item type is also VIDEO.
        val videoIsLocked: Boolean = !UefaCoreConfiguration.get().videosOpener.canOpenVideo(
                teaser.subType, teaser.publicationDate
        )
        if (FeedItemTeaser.Type.VIDEO == itemTeaser.type && videoIsLocked) {
            GlobalTrackerHelper.logHighlightsLockedBannerImpressionEvent(requireContext(), teaser)
        }
    }

    companion object {
        /**
         * Particles per second passed to the confetti controller when a winner card starts the
         * full-screen animation.
         */
        private const val CONFETTI_ANIMATION_PARTICLES_PER_SECONDS = 215

        private const val EXTRA_DISPLAY_EXAMPLE_FEED = "START_URL"

        /**
         * Held in the companion, so every instance shares one tracking screen. It is used for
         * screen tracking, the card item-list name and the adapter.
         */
        val trackingScreen: HomeFeedTrackingScreen = HomeFeedTrackingScreen()
    }

    /**
     * Fragment-scoped. Besides loading the feed, its activeRound value is wrapped into a round
     * data model for the adapter and for card tracking.
     */
    private val vm: HomeFeedViewModel by viewModels()

    /**
     * Lives on the fragment instance rather than the view. It therefore survives onDestroyView and
     * is reused by the next onViewCreated unless favourites changed.
     */
    private lateinit var contentFeedAdapter: ContentFeedAdapter

    private var locationService: LocationService? = null

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    // --- LIFECYCLE ---

    /*
     * Called after 1 hour of background -- just reload content completely.
     */
    override fun afterOneHourOfBackground() {
        super.afterOneHourOfBackground()
        // Performs a full reload through the base class's initial-load path instead of refreshing
        // individual cards.
        loadInitialData()
    }

    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        // cacheControl is not used: the view model decides how to load. Results arrive
        // asynchronously through feedData, observed in subscribe.
        vm.loadData(displayExampleFeed)
    }

    override fun onAudioShowCardClickListener(audioShowData: AudioShowData) {
        // A click is tracked only if the factory builds a model, but the stream is started either
        // way.
        CardTrackingModelFactory.forAudioShowCard(audioShowData.id, audioShowData.title)?.let {
            CardTracker.trackCardClick(requireContext(), it)
        }
        audioStreamViewModel.onStartStream()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called, which is where the profile menu group is
        // made visible.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_homefeed, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the adapter release state tied to the destroyed view, while the adapter itself is
        // kept for reuse.
        contentFeedAdapter.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Detaching and disposing the listener stops impression tracking while paused, and
        // clearing the field ensures onResume installs a new one.
        viewabilityRecylerViewListener?.let {
            recyclerView?.removeOnScrollListener(it)
            it.dispose()
            viewabilityRecylerViewListener = null
        }

        // Mirrors onResume: match updates are unsubscribed, the adapter is paused, and its layout
        // manager reference is dropped.
        if (context != null) {
            recyclerView?.let { recyclerView ->
                contentFeedAdapter.also {
                    it.unSubscribeMatchUpdater()
                    it.onPause(recyclerView)
                    it.setLayoutManager(null)
                }
            }
        }
        setAutoPlayPlaying(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.setGroupVisible(R.id.menu_profile_group, true)
    }

    override fun onResume() {
        super.onResume()
        // The identifier is the position itself, so the listener tells items apart only by their
        // position in the list.
        val listener = ViewabilityRecylerViewListener<Int>(onViewAtPositionSeen, object : ViewabilityRecylerViewListener.IdentifierProvider<Int> {
            override fun identifierAt(position: Int): Int {
                return position
            }
        })
        viewabilityRecylerViewListener = listener
        recyclerView?.addOnScrollListener(listener)
        recyclerView?.let { recyclerView ->
            // (in)register to listen for event refresh updater
            contentFeedAdapter.also {
                it.subscribeMatchUpdater()
                it.onResume(recyclerView)

                val layoutManager = recyclerViewLayoutManager
                // The layout manager is given back to the adapter here because onPause set it to
                // null.
                it.setLayoutManager(layoutManager)
                layoutManager?.also { lm ->
                    val startItem = lm.findFirstVisibleItemPosition()
                    val endItem = lm.findLastVisibleItemPosition()
                    // Only runs when the list is scrolled past the first item. The count is end
                    // minus start plus one, e.g. start 3 and end 7 refresh 5 items beginning at position 3.
                    if (startItem > 0 && endItem > 0) {
                        contentFeedAdapter.notifyItemRangeChanged(startItem, endItem - startItem + 1)
                        // Scrolling back to the first visible item keeps the user's place after
                        // the range refresh.
                        recyclerView.scrollToPosition(startItem)
                    }
                }
            }
        }
        setAutoPlayPlaying(true)
        GlobalTrackerHelper.trackScreen(activity, trackingScreen.screenTracking)
        // The SRP presence is also tracked once per resume whenever the list already has items, in
        // addition to per-impression tracking.
        if (contentFeedAdapter.itemCount > 0) {
            PresentedByTrackingHelper.trackHomeFeedSRP(context)
        }

        // Any non-zero visibility value removes the SIGNUP card. The subscription is added to the
        // inherited compositeDisposable, and each resume adds another.
        LoginCardVisibilityStateManager.cardVisibilityObservable().subscribe { newVisibility ->
            if (newVisibility != 0) {
                contentFeedAdapter.removeItemTeaserByType(FeedItemTeaser.Type.SIGNUP)
            }
        }.also {
            compositeDisposable.add(it)
        }
    }

    override fun onStop() {
        super.onStop()
        locationService?.stopLocationListener()
        locationService = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the background here and the header background below come from the current theme's
        // resources.
        view.setBackgroundResource(coreUiResourceProvider.forCurrentTheme().homefeedFragmentBackgroundId())
        val context = requireContext()
        val actionbarLogo: ImageView = view.findViewById(R.id.toolbar_logo)
        val compSwitcher: ComposeView = view.findViewById(R.id.competition_switcher)
        val competitionLogoId = coreUiResourceProvider.forCurrentTheme().competitionLogoId()
        val tracking = trackingScreen.screenTracking
        // The delegate sets up the logo and competition switcher header and returns a view used as
        // the tooltip anchor. The tooltip lambda logs a raw click event with the current
        // competition id and screen name.
        val viewDoubleTap = ComponentSwitcherDelegate.setup(
            context,
            actionbarLogo,
            compSwitcher,
            panenkaThemeProvider,
            childFragmentManager,
            competitionLogoId,
            tracking.screenName(context),
        )
        ComponentSwitcherDelegate.showTooltip(viewDoubleTap, viewLifecycleOwner) {
            val competitionId = competitionSwitcher.getCompetition().competitionId
            val screenName = trackingScreen.screenTracking.screenName(requireContext())
            GlobalTrackerHelper.logClickEventRaw("Helper - Competition switcher", competitionId, screenName, null)
        }

        if (appBarLayout != null) {
            appBarLayout?.setBackgroundResource(coreUiResourceProvider.forCurrentTheme().homefeedHeaderBackgroundId())
        }

        // The flag is read once, then reset inside the branch, so the adapter is rebuilt on the
        // first view or after a favourites change and reused otherwise.
        val favFollowedChanged = Preferences.getInstance().favFollowedChanged
        if (!::contentFeedAdapter.isInitialized || favFollowedChanged) {
            Preferences.getInstance().favFollowedChanged = false
            contentFeedAdapter = ContentFeedAdapter(
                    trackingScreen.screenTracking,
                    competitionThemeFactory,
                    this,
                    coreUiResourceProvider,
                    themeProvider,
                    settingsHelperV2,
            ).also {
                // A competition winner view holder calls this to show the confetti view and start
                // the shared animation controller. If getInstance returns null, no animation
                // starts.
                it.setFullScreenConfettiStartListener(object : CompetitionWinnerViewHolder.FullScreenConfettiAnimationListener {
                    override fun startFullScreenConfettiAnimation() {
                        confettiView?.visibility = View.VISIBLE
                        WinnerConfettiAnimationController.getInstance()
                                ?.start(confettiView!!, CONFETTI_ANIMATION_PARTICLES_PER_SECONDS)
                    }
                })
            }
            // With PREVENT_WHEN_EMPTY, RecyclerView waits until the adapter has items before
            // restoring saved scroll state.
            contentFeedAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        contentFeedAdapter.setLayoutManager(recyclerViewLayoutManager)
        recyclerView?.setAdapter(contentFeedAdapter)
        // Disable view recycling for these view types
        recyclerView?.getRecycledViewPool()?.setMaxRecycledViews(12, 0)
        recyclerView?.getRecycledViewPool()?.setMaxRecycledViews(13, 0)

        // If favourites changed while we were away, reload.
        if (favFollowedChanged) {
            // reload data
            loadInitialData()
        }
        // Observers are registered only after the adapter exists, because every observer writes
        // into it.
        subscribe()
    }

    private fun subscribe() {
        // Each emission shows a new info-prompt bottom sheet on the activity's fragment manager,
        // built from the emitted audio country code.
        vm.infoPrompt.observe(viewLifecycleOwner) { audioCountryCode ->
            InfoPromptBottomSheetFragmentBuilder(audioCountryCode).build().show(requireActivity().supportFragmentManager, null)
        }
        // Success clears isLoading and renders the items, Error clears it and reports failure, and
        // Loading sets it.
        vm.feedData.observe(viewLifecycleOwner) { statefulData ->
            if (statefulData is StatefulData.Success) {
                // real data, content loaded
                isLoading = false
                // A mutable copy is passed because loadingFeedItemsFinished removes LINEUP items
                // in place.
                loadingFeedItemsFinished(statefulData.data.items.toMutableList())
            } else if (statefulData is StatefulData.Error) {
                // error, server loaded failed
                isLoading = false
                onLoadingFailed()
            } else if (statefulData is StatefulData.Loading) {
                // we are currently loading
                isLoading = true
            }
        }
        // Draw updates bypass the full list reload and go straight to the adapter.
        vm.updatedDrawItems.observe(viewLifecycleOwner) { items ->
            contentFeedAdapter.updateDrawWrappers(items)
        }
        audioStreamViewModel.audioStreamCardData.observe(viewLifecycleOwner) { audioStreamCardData ->
            audioStreamCardData?.let {
                // Null card data is ignored, so the last audio show data stays displayed.
                contentFeedAdapter.updateAudioShowData(audioStreamCardData)
            }
        }
    }

    private fun loadingFeedItemsFinished(feedItemTeasers: MutableList<FeedItemTeaser>) {
        // A list containing a placeholder is skipped entirely: no adapter update and no loading
        // completion. Otherwise LINEUP items are dropped, so [VIDEO, LINEUP, SRP] becomes [VIDEO,
        // SRP].
        if (!PlaceholderTeaser.listContainsPlaceholder(feedItemTeasers)) {
            val iterator = feedItemTeasers.iterator()
            while (iterator.hasNext()) {
                val feedItemTeaser = iterator.next()
                if (feedItemTeaser.type == FeedItemTeaser.Type.LINEUP) {
                    iterator.remove()
                }
            }

            // The current viewability listener is disposed before the list is replaced, and a new
            // one is created only in the next onResume.
            viewabilityRecylerViewListener?.dispose()
            contentFeedAdapter.setFeedItemTeaserList(feedItemTeasers, RoundDataModelImpl.create(vm.activeRound.value))
            onLoadingCompleted()
            // Autoplay restarts after the new items are set, so it works on the list just handed
            // to the adapter.
            restartAutoPlay()
        }
    }

    /**
     * Activity-scoped, so its audio stream state is shared with other fragments of the same
     * activity. It is declared as a lazy delegate, so it is resolved on first use in subscribe or
     * in the click handler.
     */
    private val audioStreamViewModel: AudioStreamViewModel by activityViewModels()
}
