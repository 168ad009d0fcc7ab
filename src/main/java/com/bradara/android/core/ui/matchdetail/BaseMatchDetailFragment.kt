/*
 * Base fragment for a match detail screen: it shows the match header in a collapsing app bar, tabs
 * in a view pager whose adapter subclasses build, and a menu item that toggles push notifications
 * for the match. In onResume it subscribes to the polling service for this match id, and each
 * emission goes to onMatchUpdated. That method replaces matchWrapper, redraws the header, passes
 * the wrapper to the adapter, rebuilds the tabs and invalidates the menu, so onPrepareOptionsMenu
 * re-evaluates the notification item and the header margins. onResume registers the offset
 * listener, the page listener and the match timer, and onPause removes them and clears the
 * visible-match id read by the heads-up notification service. The matchWrapper argument,
 * viewPagerAdapter and lastTabTracked are the state these callbacks share.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarDuration
import com.bradara.android.core.helper.HighlightVideosHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.push.PushwooshHelper
import com.bradara.android.core.service.HeadsUpNotificationService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.base.AppBarLayoutProvider
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.card.MatchCardConfiguration
import com.bradara.android.core.ui.view.match.MatchView
import com.bradara.android.core.util.Animator
import javax.inject.Inject

/**
 * Subclasses supply the tab setup, the adapter and data loading; T is only passed through to
 * BaseMatchDetailViewPagerAdapter.
 */
@FragmentWithArgs
abstract class BaseMatchDetailFragment<T : Enum<*>> :
    BaseFragment(),
    AppBarLayout.OnOffsetChangedListener,
    AppBarLayoutProvider {
    companion object {
        /**
         * Milliseconds between toggling the push registration in onOptionsItemSelected and
         * invalidating the options menu.
         */
        private const val DELAY_MENU_REFRESH = 250L
    }

    @Inject lateinit var competitionThemeFactory: CompetitionTheme.Factory

    @BindView(R2.id.view_match)
    lateinit var matchView: MatchView
    @BindView(R2.id.toolbar_match_header)
    lateinit var toolbarMatchHeader: ConstraintLayout
    @BindView(R2.id.coordinator_layout_container)
    lateinit var coordinatorLayoutContainer: CoordinatorLayout
    @BindView(R2.id.loadingSpinner)
    lateinit var loadingSpinner: ProgressBar
    @BindView(R2.id.noConnectionLayout)
    lateinit var noConnectionLayout: LinearLayout
    @BindView(R2.id.noConnectionLabel)
    lateinit var noConnectionLabel: TextView
    @BindView(R2.id.highlights_unavailable_container)
    lateinit var highlightsUnavailableContainer: View
    @BindView(R2.id.highlights_unavailable_text)
    lateinit var highlightsUnavailableText: TextView

    /**
     * Read from the fragment arguments through the Parceler bundler, then replaced by
     * onMatchUpdated whenever the polling service emits a wrapper with the same id.
     */
    @Arg(bundler = ParcelerArgsBundler::class)
    lateinit var matchWrapper: MatchWrapper

    // Theme of the competition the match was invited in, falling back to the match's own competition
    val competitionTheme: CompetitionTheme by lazy {
        // Lazy, so the id is resolved once, at first access, and is not recomputed when
        // matchWrapper is later replaced; requireContext makes an access before the fragment is
        // attached throw.
        val competitionId = MatchWrapperHelper.getCompetitionForInvitedIn(requireContext(), matchWrapper)?.competitionId
            ?: matchWrapper.competitionId
        competitionThemeFactory.create(competitionId)
    }

    /**
     * Screen tracked most recently by trackingListener, kept so a repeated page report does not
     * send the same screen twice; onPause resets it so the next resume tracks the current tab
     * again.
     */
    private var lastTabTracked: ScreenTrackingDefinition? = null

    //region ViewPager listener
    @JvmField
    val trackingListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // The count check keeps getTabTracking within the adapter's tabs, for example when the
            // current item is reported before the adapter is filled. lastTabTracked is updated
            // even to null, so leaving an untracked tab and coming back still tracks.
            if (viewPagerAdapter != null && viewPagerAdapter!!.count > position) {
                val tabTracking = viewPagerAdapter!!.getTabTracking(position)
                if (tabTracking != null && tabTracking != lastTabTracked) {
                    GlobalTrackerHelper.trackScreen(activity, tabTracking)
                }
                lastTabTracked = tabTracking
            }
        }
    }
    //endregion

    var viewPagerAdapter: BaseMatchDetailViewPagerAdapter<T>? = null

    /**
     * Method that triggers the loading of the adapter
     */
    abstract fun setupTabsForMatch(pMatchWrapper: MatchWrapper)

    abstract fun buildViewPagerAdapter(): BaseMatchDetailViewPagerAdapter<T>

    /**
     * Called with false from the retry click on the no-connection layout and with true after an
     * hour in the background.
     */
    abstract fun loadData(pForced: Boolean)

    /**
     * @inheritDoc
     */
    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)
        // setHasOptionsMenu is what makes the framework call onCreateOptionsMenu and
        // onPrepareOptionsMenu for this fragment.
        showTabLayoutContainer = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(pMenu: Menu, pInflater: MenuInflater) {
        super.onCreateOptionsMenu(pMenu, pInflater)
        pInflater.inflate(R.menu.menu_match_detail, pMenu)
    }

    override fun onCreateView(
        pLayoutInflater: LayoutInflater,
        pViewGroup: ViewGroup?,
        pBundle: Bundle?
    ): View {
        return pLayoutInflater.inflate(R.layout.fragment_match_detail, pViewGroup, false)
    }

    override fun onDestroyView() {
        // With the adapter cleared, trackingListener skips all tracking until a new adapter is
        // assigned.
        viewPagerAdapter = null
        super.onDestroyView()
    }

    /**
     * Season configuration by default; showUnavailableHighlightsIfNeeded reads its
     * isHistoricalMatch flag, and updateMatchView passes it to the match view.
     */
    open val matchCardConfiguration: MatchCardConfiguration
        get() = MatchCardConfiguration.createSeasonConfig()

    /**
     * Callback from the polling service to update the match wrapped with an updated version.
     */
    fun onMatchUpdated(pMatchWrapper: MatchWrapper?) {
        // Updates are ignored once the fragment is detached, when the emission is null, or when
        // the wrapper belongs to another match.
        if (isAdded && pMatchWrapper != null && pMatchWrapper.id == matchWrapper.id) {
            // A visible spinner means this is the first data after loading, so the spinner is
            // cross-faded into the pager.
            if (loadingSpinner.getVisibility() == View.VISIBLE) {
                Animator.crossFadeViews(loadingSpinner, viewPager)
            }
            matchWrapper = pMatchWrapper
            if (viewPager != null) {
                // Re-reports the current page; because of lastTabTracked, a screen event is sent
                // only if that tab's tracking definition changed.
                val currentItem = viewPager!!.getCurrentItem()
                trackingListener.onPageSelected(currentItem)
            }
            updateMatchView(matchWrapper)
            // Only an adapter of type CoreMatchDetailViewPagerAdapter is handed the new wrapper
            // here.
            if (viewPager?.getAdapter() is CoreMatchDetailViewPagerAdapter) {
                (viewPager?.getAdapter() as CoreMatchDetailViewPagerAdapter?)?.matchWrapper =
                    pMatchWrapper
            }

            // Hides the no-connection and loading views and rebuilds the tabs for the updated
            // match.
            setupViewPager()
            if (getActivity() != null) {
                requireActivity().invalidateOptionsMenu()
            }
            showUnavailableHighlightsIfNeeded()
        }
    }

    /**
     * @inheritDoc
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Alpha is the collapsed fraction of the app bar: with a scroll range of 300 and an offset
        // of -150, 150 / 3 / 100 gives 0.5. Expanded (offset 0) gives 0, and fully collapsed
        // (offset -300) gives 1, so the toolbar header fades in while the match view and the tab
        // background (255 down to 0) fade out.
        val alpha = verticalOffset * -1 / (appBarLayout.getTotalScrollRange().toFloat() / 100) / 100
        toolbarMatchHeader.alpha = alpha
        matchView.setAlpha(1f - alpha)
        tabLayout?.background?.alpha = ((1f - alpha) * 255).toInt()
    }

    override fun onOptionsItemSelected(pItem: MenuItem): Boolean {
        // Toggles the registration for this match and confirms it with a snackbar. Every item,
        // this one included, still falls through to super.
        if (pItem.itemId == R.id.action_show_notification) {
            if (PushwooshHelper.isMatchRegistered(activity, matchWrapper.id)) {
                PushwooshHelper.unregisterMatch(activity, matchWrapper.id)
                showSnackbar(SnackbarData(ComposeStringBuilder(R.string.core_lib_match_detail_push_unsubscribed), SnackbarDuration.SHORT))
            } else {
                PushwooshHelper.registerMatch(activity, matchWrapper.id)
                showSnackbar(SnackbarData(ComposeStringBuilder(R.string.core_lib_match_detail_push_subscribed), SnackbarDuration.SHORT))
            }
            Handler().postDelayed(Runnable {
                // The runnable can run after the fragment is removed, and requireActivity would
                // throw then, so it returns early.
                if (!isAdded) {
                    return@Runnable
                }
                requireActivity().invalidateOptionsMenu()
            }, DELAY_MENU_REFRESH)
        }
        return super.onOptionsItemSelected(pItem)
    }

    /**
     * @inheritDoc
     */
    override fun onPause() {
        super.onPause()
        // Undoes the listener and timer registrations made in onResume.
        if (appBarLayout != null) {
            appBarLayout!!.removeOnOffsetChangedListener(this)
        }

        matchView.stopTimer()
        if (viewPager != null) {
            viewPager!!.removeOnPageChangeListener(trackingListener)
        }

        lastTabTracked = null
        // Clears the id so the heads-up notification service no longer treats this match as the
        // one on screen.
        HeadsUpNotificationService.currentlyVisibleMatchDetailId = null
    }

    /**
     * @inheritDoc
     */
    override fun onPrepareOptionsMenu(pMenu: Menu) {
        super.onPrepareOptionsMenu(pMenu)

        if (!isAdded) {
            return
        }

        var visibleMenuItems = 0
        val menuItem = pMenu.findItem(R.id.action_show_notification)

        if (menuItem != null) {
            // Show the (un)subscribe option unless the match is finished, abandoned, postponed, cancelled or unknown
            if (!matchWrapper.isFinished() && !matchWrapper.isAbandoned() && !matchWrapper.isPostponed() && !matchWrapper.isCancelled() && !matchWrapper.isUnknown()) {
                menuItem.setVisible(true)
                if (PushwooshHelper.isMatchRegistered(activity, matchWrapper.id)) {
                    menuItem.setTitle(getString(R.string.core_lib_action_unregister_notification))
                    menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_notification_active))
                } else {
                    menuItem.setTitle(getString(R.string.core_lib_action_register_notification))
                    menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_notification_inactive))
                }
            }

            // Counts the visible items across the whole menu, including any added by subclasses;
            // the loop visits indexes 0 to size - 1.
            val menuItems = pMenu.size()
            visibleMenuItems = 0

            if (menuItems > 0) {
                var i = 0
                var menuItem = pMenu.getItem(i);
                while (true) {
                    if (menuItem.isVisible) {
                        visibleMenuItems++
                    }
                    if (++i >= menuItems) {
                        break
                    }
                    menuItem = pMenu.getItem(i);
                }
            }

            // With three or more visible items the notification item moves into the overflow menu;
            // with one or two it stays in the bar if there is room.
            if (visibleMenuItems > 2) {
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            } else {
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }


        // Runs on every menu preparation because the action menu width, which the header margins
        // depend on, changes with the visible items.
        applyMatchHeaderMargins()
    }

    /**
     * @inheritDoc
     */
    override fun onResume() {
        super.onResume()
        if (appBarLayout != null) {
            // Insets are re-requested before the offset listener is added, so the app bar lays out
            // again on return to the screen.
            ViewCompat.requestApplyInsets(appBarLayout!!)
            appBarLayout!!.addOnOffsetChangedListener(this)
        }
        // start the match timer
        matchView.startTimer()
        HeadsUpNotificationService.currentlyVisibleMatchDetailId = matchWrapper.id

        // Every emission from the polling service for this match id goes to onMatchUpdated; the
        // subscription is kept in compositeDisposable.
        compositeDisposable.add(baseActivity.matchPollingService.observeMatch(matchWrapper.id)
            .subscribe { pMatchWrapper -> onMatchUpdated(pMatchWrapper) })

        if (viewPager != null) {
            //Add tracking
            viewPager!!.addOnPageChangeListener(trackingListener)
            if (viewPager != null) {
                // addOnPageChangeListener does not report the page that is already selected, so it
                // is reported here directly.
                val currentItem = viewPager!!.getCurrentItem()
                trackingListener.onPageSelected(currentItem)
            }
        }
    }

    /**
     * @inheritDoc
     */
    override fun onViewCreated(pView: View, pSavedInstanceState: Bundle?) {
        super.onViewCreated(pView, pSavedInstanceState)

        if (tabLayout != null) {
            // Tab colours come from the competition theme: text01 for unselected text, and the
            // high-contrast interaction colour for selected text, the indicator and the ripple.
            tabLayout!!.setBackgroundColor(competitionTheme.theme.colors.elevation.elevation02.toArgb())

            val textColor = competitionTheme.theme.colors.neutrals.text01.toArgb()
            val selectedColor = competitionTheme.theme.colors.brand.interactionHighContrast.toArgb()

            tabLayout!!.setTabTextColors(textColor, selectedColor)
            tabLayout!!.setSelectedTabIndicatorColor(selectedColor)
            tabLayout!!.setTabRippleColor(ColorStateList.valueOf(selectedColor))
        }

        coordinatorLayoutContainer.setBackgroundColor(competitionTheme.theme.colors.elevation.background.toArgb())

        matchView.setIsInsideDetailView(true)
        // The header view is given to the match view, and onOffsetChanged fades both of them.
        matchView.setToolbarHeaderView(toolbarMatchHeader)

        updateMatchView(matchWrapper)

        noConnectionLabel.text = getString(R.string.core_lib_no_data_available)
        // Retry: the layout swaps to the spinner and the wrapper is flagged for a forced update
        // before a non-forced loadData.
        noConnectionLayout.setOnClickListener {
            noConnectionLayout.setVisibility(View.GONE)
            loadingSpinner.setVisibility(View.VISIBLE)
            matchWrapper.setForceUpdate(true)
            this@BaseMatchDetailFragment.loadData(false)

        }

        if (toolbar != null) {
            toolbar!!.setNavigationIcon(R.drawable.ic_backbutton)
        }
    }

    private fun applyMatchHeaderMargins() {
        if (toolbar != null) {
            // This local header is looked up inside the toolbar and shadows the bound field of the
            // same name.
            val toolbarMatchHeader = toolbar!!.findViewById<ConstraintLayout>(R.id.toolbar_match_header)

            if (toolbarMatchHeader != null) {
                for (view in toolbar!!.children) {
                    if (view is ActionMenuView) {
                        // Margins take end = max(toolbar height, menu width), start = end - height
                        // and end margin = end - width. With a height of 56 and a menu width of
                        // 112 this gives 56 and 0; with a width of 40 it gives 0 and 16.
                        val margin = UiHelper.getToolbarHeight(requireContext())
                        val layoutParams = toolbarMatchHeader.getLayoutParams() as Toolbar.LayoutParams
                        val end = Math.max(margin, view.width)
                        val newMarginStart = end - margin
                        val newMarginEnd = end - view.width

                        // Layout params are reassigned only when a margin changed, so each menu
                        // preparation does not trigger another layout pass.
                        if (newMarginStart != layoutParams.marginStart || newMarginEnd != layoutParams.marginEnd) {
                            layoutParams.setMargins(
                                newMarginStart,
                                layoutParams.topMargin,
                                newMarginEnd,
                                layoutParams.bottomMargin
                            )
                            toolbarMatchHeader.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }

    private fun setUpTabLayout() {
        if (viewPager == null) {
            return
        }
        // The tabs are built only while the tab layout is empty; if tabLayout is null, tabCount is
        // null and the comparison is false, so nothing runs.
        if (tabLayout?.tabCount == 0) {
            if (viewPager!!.adapter == null) {
                viewPager!!.adapter = viewPagerAdapter
            }
            tabLayout?.setupWithViewPager(viewPager)
            // The current item is set to itself after setupWithViewPager, and the matching tab is
            // selected only when its index exists.
            viewPager!!.currentItem = viewPager!!.currentItem

            if ((tabLayout?.tabCount ?: 0) > viewPager!!.currentItem) {
                tabLayout?.getTabAt(viewPager!!.currentItem)?.select()
            }
        }
    }

    /**
     * Lets the views show the latest information
     */
    private fun updateMatchView(pMatchWrapper: MatchWrapper?) {
        if (pMatchWrapper != null) {
            matchView.displayMatchWrapper(pMatchWrapper, null, matchCardConfiguration, competitionTheme)
        }
    }

    fun setupViewPager() {
        if (viewPager == null || tabLayout == null) {
            return
        }

        if (noConnectionLayout.getVisibility() == View.VISIBLE) {
            noConnectionLayout.setVisibility(View.GONE)
        }
        if (loadingSpinner.getVisibility() == View.VISIBLE) {
            loadingSpinner.setVisibility(View.GONE)
        }
        if (viewPager?.getVisibility() == View.GONE) {
            viewPager?.setVisibility(View.VISIBLE)
        }

        // setupTabsForMatch runs first so that whatever it assigns to viewPagerAdapter is in place
        // when setUpTabLayout attaches it.
        setupTabsForMatch(matchWrapper)
        setUpTabLayout()
    }

    override fun hasBottomNavigation(): Boolean {
        return true
    }

    fun showUnavailableHighlightsIfNeeded() {
        val mediaAccessRights = matchWrapper.getMediaAccessRights()
        val highlightsAvailable = mediaAccessRights != null && mediaAccessRights.isAvailable()

        // The banner shows when the match is not historical, has a highlights video, and its
        // access rights are missing or unavailable. It shows the styled availability time when one
        // is known and the midnight text otherwise.
        if (!this.matchCardConfiguration.isHistoricalMatch && matchWrapper.hasHighlightsVideo() && !highlightsAvailable) {
            highlightsUnavailableContainer.setVisibility(View.VISIBLE)

            if (mediaAccessRights != null && mediaAccessRights.getAvailableAt() != null && context != null) {
                val styledUnavailableAt = HighlightVideosHelper.getStyledUnavailableAt(
                    requireContext(),
                    mediaAccessRights.getAvailableAt()!!
                )
                highlightsUnavailableText.setText(styledUnavailableAt)
            } else {
                highlightsUnavailableText.setText(getString(R.string.core_highlights_available_midnight))
            }
        } else {
            highlightsUnavailableContainer.setVisibility(View.GONE)
        }
    }

    public override fun afterOneHourOfBackground() {
        super.afterOneHourOfBackground()
        // After an hour in the background the wrapper is flagged for a forced update and the data
        // is reloaded with pForced true.
        matchWrapper.setForceUpdate(true)
        this@BaseMatchDetailFragment.loadData(true)
    }
}
