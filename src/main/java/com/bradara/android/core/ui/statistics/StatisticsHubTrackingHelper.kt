/*
 * Sends analytics for the statistics hub's ViewPager and TabLayout through GlobalTrackerHelper.
 * The current screen definition is fetched from the adapter at the selected tab position. Scroll
 * states are collected between idle states to tell a tab tap from a swipe. Each settle then logs a
 * tab click where it applies, followed by a screen view. The enableTabSelectionTrack flag can
 * suppress the click for one settle, and the next idle resets it.
 */
package com.bradara.android.core.ui.statistics

import android.app.Activity
import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper

class StatisticsHubTrackingHelper(
    val adapter: StatisticsHubViewPagerAdapter,
    val tabLayout: TabLayout
) {

    /**
     * This holds the non-idle scroll states seen since the last idle state and is emptied each
     * time the pager settles.
     */
    private val viewPagerScrollStates = mutableListOf<Int>()
    /**
     * When this is false, the next idle skips the tab click event but still tracks the screen,
     * then sets it back to true.
     */
    var enableTabSelectionTrack = true

    /**
     * Only the Clubs and Players definitions produce a click event; any other definition, a null
     * context or a null screen name logs nothing.
     */
    private fun trackTabLayoutSelection(context: Context?, trackingScreen: ScreenTrackingDefinition?) {
        context ?: return
        val scName = trackingScreen?.screenName(context) ?: return
        when (trackingScreen) {
            is StatisticsHubScreenTracking.Clubs -> {
                GlobalTrackerHelper.logClickEvent(
                    "Tab Team stats",
                    "stats",
                    scName
                )
            }
            is StatisticsHubScreenTracking.Players -> {
                GlobalTrackerHelper.logClickEvent(
                    "Tab Player stats",
                    "stats",
                    scName
                )
            }
        }
    }

    /**
     * The getter is evaluated on every read, so it follows the tab selected at that moment.
     */
    val trackingScreen: ScreenTrackingDefinition?
        get() = adapter.getTabTracking(tabLayout.selectedTabPosition)

    fun getTrackingScreenForTab(hubPage: StatisticsHubFragment.HubPage): ScreenTrackingDefinition? {
        // The tab position is the page's index in HubPage.values(), so this relies on the
        // adapter's tabs following that order.
        val tabPosition = StatisticsHubFragment.HubPage.values().indexOf(hubPage)
        return if (tabPosition >= 0) adapter.getTabTracking(tabPosition) else null
    }

    fun onPageScrollStateChanged(activity: Activity?, context: Context?, newState: Int) {
        if (newState == ViewPager.SCROLL_STATE_IDLE) {
            // The definition is captured once so the click event and the screen view use the same
            // screen.
            val trackingScreen = trackingScreen
            // A drag during this scroll means the user swiped rather than tapped a tab
            if (!viewPagerScrollStates.contains(ViewPager.SCROLL_STATE_DRAGGING) && enableTabSelectionTrack) {
                trackTabLayoutSelection(context, trackingScreen)
            }
            // A screen view is sent at every idle state, whether the page was swiped or tapped.
            trackScreen(activity, trackingScreen)
            enableTabSelectionTrack = true
            // For example, a tap yields SETTLING then IDLE and logs a click, while a swipe yields
            // DRAGGING, SETTLING, IDLE and logs none. The clear makes each sequence start empty.
            viewPagerScrollStates.clear()
        } else {
            viewPagerScrollStates.add(newState)
        }
    }

    fun trackCompetitionPhaseSelection(context: Context?, currentPhase: CompetitionPhaseModel) {
        val trackingScreen = trackingScreen
        context ?: return
        val scName = trackingScreen?.screenName(context) ?: return
        // Only TOURNAMENT and QUALIFYING log a click; any other phase, a null context or a missing
        // screen name logs nothing.
        if (CompetitionPhaseModel.TOURNAMENT == currentPhase) {
            GlobalTrackerHelper.logClickEvent(
                "Change phase Tournament",
                "stats",
                scName
            )
        } else if (CompetitionPhaseModel.QUALIFYING == currentPhase) {
            GlobalTrackerHelper.logClickEvent(
                "Change phase Qualifying",
                "stats",
                scName
            )
        }
    }

    @JvmOverloads
    fun trackScreen(activity: Activity?, trackingScreen: ScreenTrackingDefinition? = this.trackingScreen) {
        if (trackingScreen != null) {
            GlobalTrackerHelper.trackScreen(activity, trackingScreen)
        }
    }
}
