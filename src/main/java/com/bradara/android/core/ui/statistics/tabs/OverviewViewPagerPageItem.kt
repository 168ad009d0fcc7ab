/*
 * Describes the overview tab of a view pager, creating a statistics overview fragment for the
 * stored competition id whenever the pager asks for its destination.
 */
package com.bradara.android.core.ui.statistics.tabs

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem
import com.bradara.android.core.ui.statistics.overview.StatisticsHubOverviewFragmentBuilder

class OverviewViewPagerPageItem(
    title: String,
    private val competitionId: String,
) : ViewPagerPageItem(title) {
    override fun getDestinationFragment(): Fragment =
        StatisticsHubOverviewFragmentBuilder(competitionId).build()
}
