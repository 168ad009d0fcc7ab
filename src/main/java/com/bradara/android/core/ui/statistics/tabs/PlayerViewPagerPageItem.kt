/*
 * Represents the players tab of a view pager, building a new StatisticsHubPlayerFragment with the
 * stored competition id each time its destination is requested.
 */
package com.bradara.android.core.ui.statistics.tabs

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.adapter.pageviewpager.ViewPagerPageItem
import com.bradara.android.core.ui.statistics.player.StatisticsHubPlayerFragmentBuilder

class PlayerViewPagerPageItem(title: String, private val competitionId: String) : ViewPagerPageItem(title) {
    override fun getDestinationFragment(): Fragment =
        StatisticsHubPlayerFragmentBuilder(competitionId).build()
}
