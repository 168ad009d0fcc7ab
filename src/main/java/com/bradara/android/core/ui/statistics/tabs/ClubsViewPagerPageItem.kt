/*
 * Supplies the clubs tab of a view pager, keeping its title and competition id and building a club
 * statistics fragment for that competition on request.
 */
package com.bradara.android.core.ui.statistics.tabs

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem
import com.bradara.android.core.ui.statistics.club.StatisticsHubClubFragmentBuilder

class ClubsViewPagerPageItem(title: String, private val competitionId: String) : ViewPagerPageItem(title) {
    override fun getDestinationFragment(): Fragment =
        StatisticsHubClubFragmentBuilder(competitionId).build()
}
