/*
 * Serves a fixed list of page items to a fragment pager and supplies screen tracking for each tab.
 * Count, fragment and title come straight from pages. Tracking reads the position as an index into
 * HubPage.values(), so pages must be in the enum's order. currentPhase is mutable, and while it is
 * null, tab tracking is off.
 */
package com.bradara.android.core.ui.statistics

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem

class StatisticsHubViewPagerAdapter(
    var currentPhase: CompetitionPhaseModel?,
    fragmentManager: FragmentManager,
    val pages: List<ViewPagerPageItem>,
) : ScreenTrackingFragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = pages.size

    @CallSuper
    override fun getItem(position: Int): Fragment = pages[position].destinationFragment

    @CallSuper
    override fun getPageTitle(position: Int) = pages[position].title

    override fun getTabTracking(position: Int): ScreenTrackingDefinition? = when {
        this.currentPhase == null -> null
        else -> when (StatisticsHubFragment.HubPage.values()[position]) {
            StatisticsHubFragment.HubPage.OVERVIEW -> StatisticsHubScreenTracking.Overview(currentPhase!!)
            StatisticsHubFragment.HubPage.CLUBS -> StatisticsHubScreenTracking.Clubs(currentPhase!!)
            StatisticsHubFragment.HubPage.PLAYERS -> StatisticsHubScreenTracking.Players(currentPhase!!)
        }
    }

}
