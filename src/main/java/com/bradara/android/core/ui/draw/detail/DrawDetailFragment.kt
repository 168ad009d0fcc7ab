/*
 * Shows the detail screen of one draw: a collapsing header with title, status or countdown and a
 * watch-live button, a list of draw content, an optional league filter, and a bottom sheet that
 * holds a commentary or live-blog child fragment. Data enters through loadData, which asks
 * DrawDetailRepositoryHelper for the draw; the header is rendered from each wrapper it reports,
 * and the final result rebuilds the list and may raise a heads-up notice for a newly drawn team.
 * While resumed, a runnable on drawUpdater reloads the draw and reschedules itself, and the
 * app-bar offset and bottom-sheet callbacks drive fading, visibility and tracking; onPause undoes
 * each of these. The held drawWrapper is replaced on every load and read by nearly every render
 * step, and the mini player's vertical position follows the sheet's state and peek height.
 */
package com.bradara.android.core.ui.draw.detail

import com.bradara.android.core.ui.base.BaseListUpdaterFragment
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindDimen

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.R
import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterComponent
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.databinding.FragmentDrawDetailBinding
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.draw.DrawGroup
import com.bradara.android.core.rest.model.draw.DrawItem
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.rest.model.team.TeamTeaser
import com.bradara.android.core.rest.repository.DrawDetailRepositoryHelper
import com.bradara.android.core.rest.repository.DrawRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.liveblog.model.LiveBlogInfo
import com.bradara.android.core.service.EidosLiveblogService
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.core.utils.createSingle
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.ui.draw.model.DrawResultViewModel
import com.bradara.android.core.ui.video.VideoPlayerStreamIntentBuilder
import com.bradara.android.core.ui.view.headsup.HeadsUpNotification
import com.bradara.android.core.util.itemdecoration.LastItemSpacingItemDecoration
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.MiniPlayerView
import com.bradara.android.videoplayer.utils.DeviceUtils

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.jvm.JvmField
import kotlin.math.abs

@AndroidEntryPoint(BaseListUpdaterFragment::class)
@FragmentWithArgs
class DrawDetailFragment : Hilt_DrawDetailFragment(), MiniPlayerView.VisibilityCallback {

    /**
     * Builds the tracking definitions for the draw screen and for the commentary screen from the
     * draw's id, status, title and competition code.
     */
    private val drawTrackingScreen = DrawTrackingScreen()

    @Inject
    lateinit var drawRepository: DrawRepository

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    @Inject
    lateinit var drawDetailRepository: DrawDetailRepositoryHelper

    @Inject
    lateinit var liveblogService: EidosLiveblogService

    /**
     * The draw being shown, passed in through the fragment arguments with the Parceler bundler;
     * loadData replaces it with each response, so later reads always see the latest loaded draw.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var drawWrapper: DrawWrapper

    @Arg(required = false)
    @JvmField
    var competitionCode: String? = null

    /**
     * When true, onViewCreated starts the live stream as soon as the view exists.
     */
    @Arg(required = false)
    @JvmField
    var playDrawStreamOnStart: Boolean = false

    @BindDimen(2014)
    @JvmField
    var toolbarTitleTextSize: Float = 0.0f

    @BindDimen(2011)
    @JvmField
    var statusEndTextSize: Float = 0.0f

    /**
     * Height of the commentary panel header, subtracted from the window height when placing the
     * mini player above a collapsed or finished commentary sheet.
     */
    @BindDimen(1999)
    @JvmField
    var heightCommentaryPanelHeader: Float = 0.0f

    /**
     * Both are set in onCreate from the draw's competition, so anything that reads them must run
     * after onCreate.
     */
    private lateinit var currentTheme: Theme
    private lateinit var currentCompetition: Competition

    /**
     * Tag under which the commentary child fragment is added, so it can be found, updated or
     * removed later.
     */
    private val commentaryFragmentTag = "COMMENTARY_FRAGMENT_TAG"
    /**
     * Null before onCreateView, so every view access goes through a safe call and does nothing
     * when there is no view.
     */
    private var binding: FragmentDrawDetailBinding? = null
    /**
     * Created from the commentary container in onViewCreated and cleared in onDestroyView, so it
     * never outlives the view it belongs to.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Status seen by the previous updateContent; a difference triggers a recalculation of the date
     * or status layout behavior.
     */
    private var lastEventStatus: DrawTeaser.EventStatus? = null
    /**
     * Every listener that wants bottom-sheet events; the single callback installed in onResume
     * forwards each event to all of them, and the set holds a given instance once.
     */
    private val bottomSheetCallbacks: MutableSet<BottomSheetBehavior.BottomSheetCallback> = HashSet()
    /**
     * Guards trackDraw so the draw screen is reported once per resume; onResume clears it.
     */
    private var trackingExecutedOnPageResumed = false
    /**
     * Stays false until the first notification check finishes, so the first load only records
     * which teams are drawn and shows no notice.
     */
    private var hasDataBeenUpdated = false
    /**
     * Teams seen in the previous result, compared against the next result to find a newly drawn
     * team.
     */
    private val teamsAlreadyDrawn = mutableListOf<TeamTeaser>()
    /**
     * Kept across view recreation; a non-null adapter tells onViewCreated that data was already
     * loaded.
     */
    private var drawDetailAdapter: DrawDetailAdapter? = null

    /**
     * League chosen in the filter; defaults to the first league and is passed to the content
     * builder, so it narrows which group content is listed.
     */
    internal var selectedLeagueId: String? = null
    /**
     * Once true, updateCommentaryPanelContent returns at once, because a child fragment
     * transaction may not be committed after state is saved.
     */
    private var onSaveInstanceStateCalled = false
    /**
     * Last known sheet state, updated only when the state actually changes; starts hidden so the
     * first expanded or collapsed event counts as a change.
     */
    private var bottomSheetBehaviorState = BottomSheetBehavior.STATE_HIDDEN
    /**
     * True when the app bar is scrolled through its whole range, as computed in onOffsetChanged.
     */
    private var toolbarCollapsed: Boolean = false

    /**
     * Polling is enabled only while the held draw says it should be updated, so reading this
     * getter tracks the latest loaded wrapper.
     */
    private val drawUpdater = object : BaseUpdater() {
        override val isUpdateEnabled: Boolean
            get() = drawWrapper.shouldBeUpdated()
    }
    /**
     * Set once the sheet has been expanded and never cleared; afterwards the peek height uses the
     * finished-panel size and the mini player is placed above the panel header.
     */
    private var wasExpanded: Boolean = false

    /**
     * Marks loading before the request so the polling runnable does not start a second load while
     * this one runs.
     */
    override fun loadData(cacheControl: RequestHelper.CacheControl) {
        isLoading = true
        drawDetailRepository.loadDrawDetail(drawWrapper, object : DrawDetailRepositoryHelper.DrawDetailLoaderCallback {
            // May be called before the final result, letting the header show the draw while its
            // full content is still loading.
            override fun onDrawDetailHeaderLoaded(drawWrapperResponse: DrawWrapper) {
                // The response replaces the held wrapper before the header is rendered from it.
                drawWrapper = drawWrapperResponse
                displayBasicDrawInfo()
            }
        }).subscribe({ result ->
            if (result.isSuccess) {
                // A successful result replaces the wrapper, falling back to the current one if the
                // result carries no value, and its draw results feed the new-team notification.
                drawWrapper = result.getOrDefault(drawWrapper)
                onLoadingFinished(drawWrapper.drawResults)
            } else {
                // A failed result still re-renders the header from the detail already held, then
                // finishes with no results so no notification is raised.
                if (drawWrapper.drawDetail != null) {
                    displayBasicDrawInfo()
                }
                onLoadingFinished(null)
            }
            trackDraw(false)

        }, {
            // On a stream error the screen ends as loaded when a detail exists and the list is not
            // known to be empty; with a null adapter the comparison is also true. Otherwise the
            // failure state is shown.
            if (drawWrapper.drawDetail != null && drawDetailAdapter?.itemCount != 0) {
                onLoadingFinished(null)
            } else {
                onLoadingFailed()
            }
        }).also { compositeDisposable.add(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, so the base class sees this screen as one without bottom
        // navigation from the start.
        this.hasBottomNavigation = false
        super.onCreate(savedInstanceState)
        // Must come before anything reads drawWrapper, since it fills the argument fields from the
        // fragment's bundle.
        DrawDetailFragmentBuilder.injectArguments(this)

        currentCompetition = DrawDetailDataBuilder.getCompetition(drawWrapper)
        // The theme is looked up by the competition's id, through its theme identifiers.
        currentTheme = themeProvider.forIdentifier(
            themeProvider.themeIdentifierProvider()
                .themeIdentifiersForCompetitionId(currentCompetition.competitionId)
        )

        setHasOptionsMenu(true)
        setVideoTrackerScreenName()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_draw_detail, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDrawDetailBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returns the mini player to its default height when the screen goes away; the visibility
        // callback is detached only while the mini player is displayed.
        baseActivity.resetMiniPlayerYPosition(true)
        if (VideoPlayerManager.getInstance().isMiniPlayerDisplayed) {
            baseActivity.setMiniPlayerVisibilityCallback(null)
        }
    }

    override fun onDestroyView() {
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onMiniPlayerDismissed() {
        setLiveStreamButtonAndMenuItemVisibility()
    }

    override fun onMiniPlayerDisplayed() {
        setLiveStreamButtonAndMenuItemVisibility()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The offset is zero when fully expanded and grows negative while collapsing, so its
        // absolute value over the scroll range gives 0 (expanded) to 1 (collapsed); for a range of
        // 200 and an offset of -150 it is 0.75.
        val positiveOffset = abs(offset)
        val positionPercentage = positiveOffset.toFloat() / appBarLayout.totalScrollRange
        toolbarCollapsed = (abs(offset) >= appBarLayout.totalScrollRange)

        // The menu icon and the button fade only while the button is shown; at 0.75 the button's
        // alpha is 0.25.
        if (binding?.drawLiveButton?.visibility == View.VISIBLE) {
            updateWatchLiveMenuItemVisibility(positionPercentage)
            updateWatchLiveButtonLayout(positionPercentage)
        }

        updateCountdownVisibility(positionPercentage)

        val drawDateOrStatusView = binding?.drawDateOrStatus
        if (drawDateOrStatusView != null && drawDateOrStatusView.visibility != View.GONE) {
            // From 95 percent collapsed on, the status text gives way to the collapsed subtitle,
            // whose text size grows with the fraction; at 0.5 it is half of statusEndTextSize.
            if (positionPercentage >= 0.95f) {
                drawDateOrStatusView.visibility = View.INVISIBLE
                binding?.collapsedSubtitleSpace?.visibility = View.VISIBLE
            } else {
                drawDateOrStatusView.visibility = View.VISIBLE
                binding?.collapsedSubtitleSpace?.visibility = View.INVISIBLE
            }
            binding?.collapsedSubtitleSpace?.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusEndTextSize * positionPercentage)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_watch_live) {
            onWatchLivePressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Stops polling by removing the pending runnable; onResume creates a fresh one, so none
        // runs while paused.
        drawUpdater.updateTask?.let { drawUpdater.handler.removeCallbacks(it) }
        drawUpdater.updateTask = null
        appBarLayout?.removeOnOffsetChangedListener(this)
        bottomSheetBehavior?.setBottomSheetCallback(null)
        // The countdown is cancelled here and restored in onResume only if it is still visible.
        binding?.drawCounter?.cancelCountDown()
    }

    override fun onResume() {
        super.onResume()
        // Each run loads only when no load is in progress and the draw wants updates, then
        // reschedules itself after 5 seconds for a live draw or 10 seconds otherwise; the runnable
        // stops once the fragment is no longer added.
        drawUpdater.updateTask = Runnable {
            if (isAdded) {
                if (!isLoading && drawWrapper.shouldBeUpdated()) {
                    loadData(RequestHelper.CacheControl.DEFAULT)
                }

                if (drawWrapper.isLive) {
                    drawUpdater.scheduleUpdate(5000)
                } else {
                    drawUpdater.scheduleUpdate(10000)
                }
            }
        }
        // The first run comes one second after resume.
        drawUpdater.scheduleUpdate(1000)

        appBarLayout?.addOnOffsetChangedListener(this)

        // One behavior callback fans out to the whole set, so listeners added with
        // addBottomSheetCallback receive events only while the fragment is resumed.
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                for (callback in bottomSheetCallbacks) {
                    callback.onSlide(bottomSheet, slideOffset)
                }
            }

            override fun onStateChanged(view: View, newState: Int) {
                for (callback in bottomSheetCallbacks) {
                    callback.onStateChanged(view, newState)
                }
            }
        })

        // If the sheet was expanded when the screen left, the commentary screen is tracked again;
        // otherwise the guard is cleared so the next collapse reports the draw screen.
        if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_EXPANDED) {
            trackCommentrayExpanded()
        } else {
            trackingExecutedOnPageResumed = false
            trackDraw(false)
        }

        binding?.drawCounter?.let {
            if (it.visibility == View.VISIBLE) {
                it.restoreCountdown()
            }
        }

        setMiniplayerVisibilityCallbackIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSaveInstanceStateCalled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh is turned off; updates come from the polling runnable.
        swipeRefreshLayout?.isEnabled = false
        noConnectionLabel?.setTextColor(Color.WHITE)

        setTheme()

        binding?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it.commentaryFragmentPlace)
            bottomSheetCallbacks.add(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(view: View, slideOffset: Float) {}

                    override fun onStateChanged(view: View, newState: Int) {
                        // Tracking runs only on a real state change: expanding reports the
                        // commentary screen, collapsing reports the draw screen once per resume.
                        if (bottomSheetBehaviorState != newState) {
                            bottomSheetBehaviorState = newState
                            if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_EXPANDED) {
                                trackCommentrayExpanded()
                            } else if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_COLLAPSED) {
                                trackDraw(true)
                            }
                        }
                        // This part runs for every reported state, even a repeated one: expanding
                        // records wasExpanded and refreshes the panel so its peek height switches
                        // to the finished size, and both states reposition the mini player.
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                wasExpanded = true
                                updateCommentaryPanel()
                                adjustMiniPlayerPosition()
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                adjustMiniPlayerPosition()
                            }
                        }
                    }
                })
            it.drawLiveButton.setOnClickListener { onWatchLivePressed() }
        }

        var needsToLoadData = false

        // A new adapter is created only for a new fragment instance; a recreated view reuses the
        // adapter and just re-renders the header instead of loading again.
        if (drawDetailAdapter == null) {
            needsToLoadData = true
            drawDetailAdapter =
                DrawDetailAdapter(
                    childFragmentManager,
                    currentTheme
                )
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        context?.resources?.let {
            // Adds the live commentary panel height as spacing after the last item, so the end of
            // the list can scroll clear of the sheet.
            recyclerView?.addItemDecoration(LastItemSpacingItemDecoration(it.getDimensionPixelOffset(R.dimen.draw_detail_commentary_panel_height_live)))
        }
        recyclerView?.adapter = drawDetailAdapter

        if (needsToLoadData) {
            loadInitialData()
        } else {
            displayBasicDrawInfo()
        }

        if (playDrawStreamOnStart) {
            playLiveStream()
        } else if (VideoPlayerManager.getInstance().isMiniPlayerDisplayed) {
            adjustMiniPlayerPosition()
        }

        // Runs after the view and sheet behavior exist, so the peek height and child fragment
        // match the draw's commentary state.
        updateCommentaryPanelContent()
    }

    fun onWatchLivePressed() {
        playLiveStream()
    }

    /**
     * Lets other code, such as the commentary fragment, listen to the sheet; callbacks are held in
     * a set, so adding the same instance twice has no extra effect.
     */
    fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        bottomSheetCallbacks.add(callback)
    }

    fun removeBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        bottomSheetCallbacks.remove(callback)
    }

    private fun setVideoTrackerScreenName() {
        // The video tracker's current screen name is the draw detail screen's name, and is set
        // only when a context is available.
        if (context != null) {
            VideoPlayerManager.getInstance().setCurrentScreen(getDrawDetailTrackingScreen().screenName(requireContext()))
        }
    }

    private fun setTheme() {
        // The background image comes from the resources registered for the competition's theme
        // identifier; the colors below come from currentTheme.
        binding?.backgroundImage?.setImageResource(
            uiResources.forThemeIdentifier(
                themeProvider.themeIdentifierProvider()
                    .themeIdentifiersForCompetitionId(currentCompetition.competitionId)
            ).drawDetailFragmentBackgroundId()
        )

        binding?.collapsingToolbarLayout?.setContentScrimColor(currentTheme.colors.elevation.elevation01.toArgb())

        binding?.drawLiveButton?.setBackgroundColor(currentTheme.colors.brand.interaction.toArgb())
        binding?.drawLiveButton?.setTextColor(currentTheme.colors.brand.interactionCompl.toArgb())
        binding?.drawLiveButton?.setIconTint(
            ColorStateList.valueOf(currentTheme.colors.brand.interactionCompl.toArgb()))

        binding?.commentaryFragmentPlace?.setBackgroundColor(currentTheme.colors.elevation.background.toArgb())
    }

    /**
     * Hides every status-dependent view and cancels the countdown, so updateContent shows only
     * what the current status needs.
     */
    private fun resetViews() {
        binding?.drawTime?.visibility = View.GONE
        binding?.drawLiveButton?.visibility = View.GONE
        binding?.drawLiveButtonSpace?.visibility = View.VISIBLE
        binding?.drawParticipatingTeams?.visibility = View.GONE
        binding?.drawCounter?.visibility = View.GONE
        binding?.drawCounter?.cancelCountDown()
    }

    private fun displayParticipatingTeams(drawWrapper: DrawWrapper) {
        // The count line appears only for a positive number; null or zero leaves it hidden by
        // resetViews.
        drawWrapper.numberOfParticipatingTeams?.let {
            if (it > 0) {
                binding?.drawParticipatingTeams?.text = String.format(
                    getString(R.string.core_lib_draw_card_teams_participating), it
                )
                binding?.drawParticipatingTeams?.visibility = View.VISIBLE
            }
        }
    }

    private fun initFilterComposeContainer() {
        // The league filter exists only for a group-phase draw with at least one league
        // definition; otherwise the compose section keeps whatever it had.
        if (!drawWrapper.isGroupPhase ||
            drawWrapper.leagueDefinitionList == null ||
            drawWrapper.leagueDefinitionList?.isEmpty() == true
        ) {
            return
        }

        val leagueDefinitionList = drawWrapper.leagueDefinitionList.orEmpty()
        val availableOptions =
            leagueDefinitionList.map { leagueDefinition ->
                CompetitionFilterModel(
                    leagueDefinition.id,
                    null,
                    null,
                    leagueDefinition.name
                )
            }.toMutableList()

        // The first league becomes the default, and a selection made earlier survives reloads.
        if (selectedLeagueId == null) {
            selectedLeagueId = availableOptions.firstOrNull()?.value
        }
        // Content is set again on each call, so the filter always reflects the latest league list
        // and selection.
        with(binding?.composeFilterSection ?: return) {
            setContent {
                UefaTheme(currentTheme) {
                    // Picking a league maps its id back to the definitions, where an unknown id
                    // clears the selection to null, and rebuilds the list for that league without
                    // reloading.
                    CompetitionFilterComponent(
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
                        data = availableOptions,
                        selected = selectedLeagueId,
                        onSelect = { selectedFilterId ->
                            selectedLeagueId = leagueDefinitionList.firstOrNull { it.id == selectedFilterId }?.id
                            drawDetailAdapter?.setDrawList(buildContentList())
                        },
                    )
                }
            }
        }
    }

    private fun displayBasicDrawInfo() {
        // Both load callbacks and view recreation go through here, so the header title and status
        // always follow the held wrapper.
        binding?.collapsedTitle?.text = drawWrapper.title
        updateContent()
    }

    private fun getDrawDetailTrackingScreen(): ScreenTrackingDefinition {
        return drawTrackingScreen.getDrawDetail(drawWrapper.id, drawWrapper.eventStatus.name, drawWrapper.title, drawWrapper.competitionCode)
    }

    private fun onLoadingFinished(drawResultList: List<DrawResultViewModel>?) {
        // The filter is built before the content list because the list is built for
        // selectedLeagueId, which the filter defaults.
        initFilterComposeContainer()
        val adapterList = buildContentList()
        drawDetailAdapter?.setDrawList(adapterList)
        // The filter is shown only when more than one item besides the procedures button exists; a
        // list of the button and one group counts as 1 and hides it.
        val itemsExcludingStartProceedingButton = adapterList.count { it !is DrawProceduresButtonItem }
        if (itemsExcludingStartProceedingButton > 1) {
            binding?.composeFilterSection?.isVisible = true
        } else {
            binding?.composeFilterSection?.isVisible = false
        }
        onLoadingCompleted()

        // Finding a new team runs on the computation scheduler and the notice is shown on the main
        // thread. Both outcomes set hasDataBeenUpdated, so the first finished load only seeds the
        // drawn teams; under RxJava 2 a null from the callable is delivered as an error, so the
        // error branch handles that case as well.
        getNewTeamDrawnNotificationTitle(drawResultList)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                pair?.let {
                    HeadsUpNotification.with(baseActivity)
                        .setTitle(it.first)
                        .setPrimaryTeam(it.second)
                        .show()
                }
                hasDataBeenUpdated = true
            }, {
                hasDataBeenUpdated = true
            }).also { compositeDisposable.add(it) }
    }

    private fun createCommentaryFragment(context: Context, drawWrapper: DrawWrapper): Fragment {
        // A draw held on or after the date set for draws takes the editorial (Eidos) live blog.
        return if (!drawWrapper.date.before(SettingsHelper.getNewDrawLiveBlogDate(context))) {
            val activityTrackingScreenName = getCommentaryTrackingScreen().buildItemListName()
            DrawEidosLiveBlogFragmentBuilder(drawWrapper.toLiveblogModel(), activityTrackingScreenName).build()
        } else {
            DrawCommentaryFragmentBuilder(drawWrapper).build()
        }
    }

    /**
     * The draw's live blog as the editorial live blog reads it: the live blog of the draw's first
     * round, polled by the draw's and the commentary's status.
     */
    private fun DrawWrapper.toLiveblogModel(): DrawLiveblogModel {
        // Without rounds, the draw's own id stands in for the round id. Status.valueOf needs the
        // draw's status names to exist in DrawLiveblogModel.Status, or it throws
        // IllegalArgumentException.
        val round = rounds.firstOrNull()
        return DrawLiveblogModel(
            competitionCode,
            currentCompetition.competitionId,
            round?.id ?: id,
            id,
            DrawLiveblogModel.Status.valueOf(eventStatus.name),
            DrawLiveblogModel.Status.valueOf(commentaryStatus.name),
            SeasonProvider.getSeasonId(currentCompetition.competitionId),
            round?.phase?.name,
            date
        )
    }

    private fun getCommentaryTrackingScreen(): ScreenTrackingDefinition {
        return drawTrackingScreen.getDrawCommentatry(drawWrapper.id, drawWrapper.eventStatus.name, drawWrapper.title, drawWrapper.competitionCode)
    }

    private fun getDrawCommentaryFragment(): DrawLiveblogFragment? {
        // Null when no child fragment carries the commentary tag.
        return childFragmentManager.findFragmentByTag(commentaryFragmentTag) as DrawLiveblogFragment?
    }

    private fun adjustMiniPlayerPosition() {
        // Acts only while the mini player is displayed: an expanded sheet or a zero peek height
        // puts it back at its default height, and otherwise it moves to sit above the sheet, also
        // when there is no sheet behavior.
        if (VideoPlayerManager.getInstance().isMiniPlayerDisplayed && baseActivity != null) {
            if (bottomSheetBehavior != null) {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    baseActivity.resetMiniPlayerYPosition(true)
                    return
                } else if (bottomSheetBehavior?.peekHeight == 0) {
                    baseActivity.resetMiniPlayerYPosition(true)
                    return
                }
            }
            val context = baseActivity
            val yPosition = getYPositionForMiniPlayer(context)
            baseActivity.moveMiniPlayerToYPosition(yPosition)
        }
    }

    private fun trackCommentrayExpanded() {
        GlobalTrackerHelper.trackScreen(activity, getCommentaryTrackingScreen())
    }

    private fun trackDraw(forceDrawTracking: Boolean) {
        // Reports the draw screen only when forced, and only once until onResume clears the guard.
        if (drawWrapper != null && forceDrawTracking && !trackingExecutedOnPageResumed) {
            trackingExecutedOnPageResumed = true
            GlobalTrackerHelper.trackScreen(activity, getDrawDetailTrackingScreen())
        }
    }

    private fun getYPositionForMiniPlayer(context: Context): Float {
        // After an expansion, a collapsed sheet leaves only its header visible, so the player sits
        // above that header with a margin on each side; for a 2000 window, 100 header, 300 player
        // and 16 margin the result is 2000 - 100 - 300 - 32 = 1568.
        if (wasExpanded && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            return DeviceUtils.getWindowHeight(context) -
                    heightCommentaryPanelHeader -
                    resources.getDimension(R.dimen.miniplayer_height) -
                    (2 * resources.getDimension(R.dimen.miniplayer_margin))
        }
        // Finished commentary uses the same header-based placement.
        if (drawWrapper.isCommentaryFinished) {
            return DeviceUtils.getWindowHeight(context) - heightCommentaryPanelHeader -
                    resources.getDimension(R.dimen.miniplayer_height) - (2 * resources.getDimension(R.dimen.miniplayer_margin))
        }
        // A live panel uses its full live height plus its header, without margins.
        return DeviceUtils.getWindowHeight(context) - resources.getDimension(R.dimen.draw_detail_commentary_panel_height_live) -
                resources.getDimension(R.dimen.draw_detail_commentary_panel_header) - resources.getDimension(R.dimen.miniplayer_height)
    }

    private fun updateCommentaryPanelContent() {
        if (onSaveInstanceStateCalled) {
            // A FragmentTransaction cannot be committed after onSaveInstanceState
            return
        }

        // Peek height rules: no live blog id gives 0, live commentary gives the live height,
        // finished commentary gives the finished height, any other status gives 0; after an
        // expansion a present blog always uses the finished height.
        var commentaryPanelHeight = 0

        if (!TextUtils.isEmpty(drawWrapper.liveBlogId)) {
            when (drawWrapper.commentaryStatus) {
                DrawTeaser.CommentaryStatus.LIVE -> {
                    commentaryPanelHeight = resources.getDimensionPixelSize(R.dimen.draw_detail_commentary_panel_height_live)
                }
                DrawTeaser.CommentaryStatus.FINISHED -> {
                    commentaryPanelHeight = resources.getDimensionPixelSize(R.dimen.draw_detail_commentary_panel_height_finished)
                }
                else -> {
                    // Nothing to do
                }
            }

            if (wasExpanded) {
                commentaryPanelHeight = resources.getDimensionPixelSize(R.dimen.draw_detail_commentary_panel_height_finished)
            }
        }

        // The same height sets the sheet's peek, the list's bottom padding and, through
        // adjustMiniPlayerPosition, the mini player's place.
        bottomSheetBehavior?.peekHeight = commentaryPanelHeight
        drawDetailAdapter?.setLastItemBottomPadding(commentaryPanelHeight)
        adjustMiniPlayerPosition()

        // The commentary child fragment is added when a panel is needed and none exists, and
        // removed when the height drops to zero; nothing changes while the fragment is hidden,
        // being removed or detached.
        if (isVisible && !isRemoving && context != null) {
            if (commentaryPanelHeight > 0 && getDrawCommentaryFragment() == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.commentary_fragment_place, createCommentaryFragment(requireContext(), drawWrapper), commentaryFragmentTag)
                    .commit()
            } else if (commentaryPanelHeight == 0 && getDrawCommentaryFragment() != null) {
                val liveblogFragment = getDrawCommentaryFragment()
                childFragmentManager.beginTransaction()
                    .remove(liveblogFragment!!.fragment)
                    .commit()
            }
        }
    }

    private fun updateContent() {
        // Order matters: the views are reset first, and the status is compared before
        // lastEventStatus is overwritten at the end.
        resetViews()

        setLiveStreamButtonAndMenuItemVisibility()
        val statusHasChanged = drawWrapper.eventStatus != lastEventStatus
        when (drawWrapper.eventStatus) {
            DrawTeaser.EventStatus.FINISHED -> {
                binding?.drawDateOrStatus?.visibility = View.VISIBLE
                setDrawDateOrStatus(getString(R.string.core_lib_draw_completed))
            }
            DrawTeaser.EventStatus.LIVE -> {
                binding?.drawDateOrStatus?.visibility = View.VISIBLE
                setDrawDateOrStatus(getString(R.string.core_lib_draw_card_draw_in_progress))
            }
            DrawTeaser.EventStatus.UPCOMING -> {
                binding?.drawCounter?.setTextColor(Color.WHITE)
                binding?.drawCounter?.setSubTitleTextColor(Color.WHITE)
                binding?.drawCounter?.setSubTitle(getString(R.string.core_lib_counter_until_draw))

                val drawDateOrStatusView = binding?.drawDateOrStatus
                val drawTimeView = binding?.drawTime
                val drawCounterView = binding?.drawCounter

                // For an upcoming draw the helper fills the date, time and countdown views; the
                // date text is then copied to the companion views when it is visible and not
                // empty.
                if (drawDateOrStatusView != null && drawTimeView != null && drawCounterView != null) {
                    DateTimeHelper.displayDateAndTime(
                        context, drawWrapper.date, drawDateOrStatusView, drawTimeView, drawCounterView, currentTheme
                    )
                }
                binding?.drawDateOrStatus?.let { drawDateOrStatusView ->
                    if (drawDateOrStatusView.visibility == View.VISIBLE && !TextUtils.isEmpty(
                            drawDateOrStatusView.text
                        )
                    ) {
                        setDrawDateOrStatus(drawDateOrStatusView.text)
                    }
                }

                displayParticipatingTeams(drawWrapper)
            }
            else -> Unit
        }

        // The placeholder view follows the status view: it stays invisible, keeping its room,
        // while the status is visible or invisible, and is gone when the status is gone.
        binding?.drawDateOrStatus?.let { drawDateOrStatusView ->
            when (drawDateOrStatusView.visibility) {
                View.VISIBLE,
                View.INVISIBLE -> binding?.drawDateOrStatusSpace?.visibility = View.INVISIBLE
                View.GONE -> binding?.drawDateOrStatusSpace?.visibility = View.GONE
            }
        }

        // After 50 ms, when the app bar is still fully collapsed (its y plus its scroll range is
        // zero), the status view is pinned at its collapsed end margin.
        Handler().postDelayed(
            {
                if (isAdded && appBarLayout!!.totalScrollRange != 0) {
                    val yPosAppBar = appBarLayout!!.y
                    val fullyCollapsed = yPosAppBar + appBarLayout!!.totalScrollRange == 0.0f
                    if (fullyCollapsed) {
                        binding?.drawDateOrStatus?.x = resources.getDimension(R.dimen.draw_status_end_margin_left)
                    }
                }
            }, 50)

        // Refreshing the commentary panel here lets a status change open, resize or close the
        // sheet.
        updateCommentaryPanel()

        val drawCommentaryFragment = getDrawCommentaryFragment()
        // A visible commentary fragment receives the new wrapper so it shows the same draw state.
        if (drawCommentaryFragment != null && drawCommentaryFragment.isVisible()) {
            drawCommentaryFragment.setDrawWrapper(drawWrapper)
        }

        // Only a status change forces the date or status behavior to lay out again.
        binding?.expandedTitleLayout?.let { expandedTitleLayout ->
            if (statusHasChanged &&
                expandedTitleLayout.layoutParams != null &&
                expandedTitleLayout.layoutParams is CoordinatorLayout.LayoutParams
            ) {
                (expandedTitleLayout.layoutParams as CoordinatorLayout.LayoutParams).let { params ->
                    if (params.behavior != null && params.behavior is DrawDateOrStatusViewBehavior) {
                        // force recalculation of date/status layout position
                        (params.behavior as DrawDateOrStatusViewBehavior?)?.forceReCalculation()
                    }
                }
            }
        }
        lastEventStatus = drawWrapper.eventStatus
    }

    private fun updateCommentaryPanel() {
        // With a known blog id the panel updates at once; otherwise the blog info is fetched for
        // the draw's live-blog model in the current language.
        if (!TextUtils.isEmpty(drawWrapper.liveBlogId)) {
            updateCommentaryPanelContent()
        } else if (context != null) {
            createSingle {
                liveblogService.liveBlogContentProvider.loadLiveBlogInfo(LanguageHelper.currentLanguageString, drawWrapper.toLiveblogModel())
                    ?: throw NoSuchElementException("No live blog info")
            }
                .subscribe({ liveBlogInfo ->
                    if (!isAdded) {
                        return@subscribe
                    }
                    // The draw keeps the blog's id (and its summary) in the form its wrapper holds.
                    drawWrapper.liveBlogInfo = LiveBlogInfo.create(liveBlogInfo.id, null, null, null,
                        liveBlogInfo.text, liveBlogInfo.matchId, liveBlogInfo.hasMatchReporter, null)
                    // The panel is then refreshed from the updated wrapper.
                    updateCommentaryPanelContent()
                }) { }
                .also { compositeDisposable.add(it) }
        }
    }

    private fun updateWatchLiveButtonLayout(positionPercentage: Float) {
        binding?.drawLiveButton?.let { liveButton ->
            if (liveButton.visibility == View.VISIBLE) {
                // The button fades out as the app bar collapses, the reverse of the menu icon.
                liveButton.alpha = 1.0f - positionPercentage
            }
        }
    }

    private fun updateWatchLiveMenuItemVisibility(positionPercentage: Float) {
        getMenuItem(R.id.action_watch_live)?.let { watchLiveMenuItem ->
            if (watchLiveMenuItem.isVisible) {
                // The icon fades in as the bar collapses, so the toolbar action takes over from
                // the button; at 0.75 the alpha is round(191.25) = 191. mutate keeps this alpha
                // off other users of the same drawable.
                watchLiveMenuItem.icon.mutate().alpha = Math.round(255 * positionPercentage)
            }
        }
    }

    private fun updateCountdownVisibility(positionPercentage: Float) {
        binding?.drawCounter?.let { counter ->
            if (counter.visibility == View.VISIBLE) {
                // The countdown fades with the collapse in the same way as the live button.
                counter.alpha = 1.0f - positionPercentage
            }
        }
    }

    private fun setLiveStreamButtonAndMenuItemVisibility() {
        val watchLiveMenuItem = getMenuItem(R.id.action_watch_live)
        // Watching is offered only when the draw has a stream and the mini player is not already
        // showing one.
        val startWatchingAvailable = (drawWrapper.isVideoStreamAvailable
                && !VideoPlayerManager.getInstance().isMiniPlayerDisplayed)

        watchLiveMenuItem?.isVisible = startWatchingAvailable
        if (startWatchingAvailable) {

            binding?.drawLiveButton?.visibility = View.VISIBLE
            binding?.drawLiveButtonSpace?.visibility = View.GONE

            // When the bar was collapsed, it is collapsed again without animation after the button
            // is shown.
            if (toolbarCollapsed) {
                appBarLayout?.setExpanded(false, false)
            }
        } else {
            binding?.drawLiveButton?.visibility = View.GONE
            binding?.drawLiveButtonSpace?.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDrawDateOrStatus(text: CharSequence) {
        // The same text, with a fixed suffix, goes to the status view and both of its companion
        // views so they stay in step.
        val finalText = "$text \u2063"
        binding?.drawDateOrStatus?.text = finalText
        binding?.drawDateOrStatusSpace?.text = finalText
        binding?.collapsedSubtitleSpace?.text = finalText
    }

    private fun getStreamVideoAsset(draw: DrawWrapper): VideoAsset? {
        // No stream URL means no asset, and playLiveStream then does nothing.
        return if (!TextUtils.isEmpty(draw.streamUrl)) {
            VideoAsset.forLiveStream(draw.streamUrl, draw.title, draw.id, "draw live")
        } else null
    }

    private fun playLiveStream() {
        val vid = getStreamVideoAsset(drawWrapper)
        if (vid != null) {
            // The mini player is used when enabled; otherwise a full-screen stream activity
            // starts, if an activity and an intent exist.
            if (VideoPlayerManager.getInstance().isMiniPlayerEnabled) {
                openMiniPlayer(vid)
            } else if (activity != null) {
                val intent = VideoPlayerStreamIntentBuilder.from(requireActivity(), vid)
                intent?.let {
                    requireActivity().startActivity(it)
                }
            }
        }
    }

    private fun openMiniPlayer(vid: VideoAsset) {
        val videoPlayerManager = VideoPlayerManager.getInstance()
        // The displayed flag is set first, because the callback registration and the positioning
        // that follow both check it.
        videoPlayerManager.isMiniPlayerDisplayed = true
        setMiniplayerVisibilityCallbackIfNeeded()
        adjustMiniPlayerPosition()
        videoPlayerManager.playVideo(vid, true, false)
        baseActivity.resumeMiniPlayer()
    }

    private fun setMiniplayerVisibilityCallbackIfNeeded() {
        if (VideoPlayerManager.getInstance().isMiniPlayerDisplayed) {
            baseActivity.setMiniPlayerVisibilityCallback(this)
        }
    }

    private fun collectAllDrawnTeamsWithGroup(drawResultList: List<DrawResultViewModel>): Map<TeamTeaser, DrawGroup> {
        // Flattens the results into each drawn team and its group; a team found in several slots
        // keeps the last group visited, and lookups rely on TeamTeaser's equality.
        val allTeamsWithGroups = HashMap<TeamTeaser, DrawGroup>()

        drawResultList.forEach { drawResultViewModel ->
            drawResultViewModel.groups.forEach { drawGroup ->
                drawGroup.drawTeamSlots.forEach {
                    it.teams.forEach { team ->
                        allTeamsWithGroups[team] = drawGroup
                    }
                }
            }
        }

        return allTeamsWithGroups
    }

    private fun buildContentList(): List<DrawItem> {
        val ctx = requireContext()
        return DrawDetailDataBuilder.buildDrawCenterContentData(
            ctx,
            currentTheme,
            settingsHelper,
            selectedLeagueId,
            currentCompetition.competitionId,
            drawWrapper
        )
    }

    // Returns the first team not seen in the previous update and remembers the current set of drawn teams
    private fun getNewDrawnTeam(teamsAllWithGroup: Map<TeamTeaser, DrawGroup>): Pair<TeamTeaser, DrawGroup?>? {
        var pair: Pair<TeamTeaser, DrawGroup?>? = null

        // Map order decides which new team is returned when several appear in one update.
        for (team in teamsAllWithGroup.keys) {
            if (!teamsAlreadyDrawn.contains(team)) {
                pair = Pair(team, teamsAllWithGroup[team])
                break
            }
        }

        // The remembered set is replaced outright, so teams missing from this result are
        // forgotten.
        teamsAlreadyDrawn.clear()
        teamsAlreadyDrawn.addAll(teamsAllWithGroup.keys)

        return pair
    }

    private fun getNewTeamDrawnNotificationTitle(drawResultList: List<DrawResultViewModel>?): Single<Pair<String, TeamTeaser>?> {
        // Only a live group-phase draw with results can produce a notice; every other case is an
        // error, which the subscriber treats as no notice.
        return if (drawResultList == null || drawResultList.isEmpty() || !drawWrapper.isGroupPhase || !drawWrapper.isLive) {
            Single.error(Error("No new team"))
        } else {
            Single.fromCallable {
                getNewDrawnTeam(collectAllDrawnTeamsWithGroup(drawResultList))?.let { team ->
                    if (hasDataBeenUpdated) {
                        Pair(
                            getString(
                                R.string.core_lib_draw_team_drawn_notification,
                                team.first.internationalName, team.second!!.groupName
                            ),
                            team.first
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }
}
