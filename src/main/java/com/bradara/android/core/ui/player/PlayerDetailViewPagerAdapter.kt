/*
 * Pager adapter whose pages follow the order of the tabs list. addTab appends a tab and signals
 * the change, so the pager picks up the new count. For each position, the tab kind chooses the
 * title string and builds the fragment. The competition id and player details are passed to every
 * page, and the match id goes to the match stats page.
 */
package com.bradara.android.core.ui.player

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.android.core.ui.player.PlayerDetailFragment.Tab
import com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragmentBuilder
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragmentBuilder
import com.bradara.uel.R

class PlayerDetailViewPagerAdapter(
    val context: Context,
    val playerDetails: PlayerDetailsModel,
    val matchId: String?,
    fm: FragmentManager,
    private val competitionId: String
) : CrashFixedFragmentStatePagerAdapter(fm) {

    // @formatter:off

    val tabs: MutableList<PlayerDetailFragment.Tab> = mutableListOf()

    // @formatter:on

    /**
     * Adds a page for the tab after the ones already there.
     */
    fun addTab(tab: PlayerDetailFragment.Tab) {
        tabs.add(tab)
        // Without this signal the pager would keep its old page count and not show the new tab.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside the tabs list throws IndexOutOfBoundsException.
        val tab = tabs.get(position)
        val title = when (tab) {
            Tab.MATCH_STATS -> context.getString(R.string.match_stats)
            Tab.SEASON_STATS -> context.getString(R.string.season_stats)
        }
        return title
    }

    override fun getItem(position: Int): Fragment {
        return when (tabs[position]) {
            // requireNotNull throws IllegalArgumentException when matchId is null, so a
            // MATCH_STATS tab must only be added when a match id was given.
            Tab.MATCH_STATS -> PlayerMatchStatsFragmentBuilder(competitionId, requireNotNull(matchId), playerDetails).build()
            // Season stats need no match id, only the competition and the player.
            Tab.SEASON_STATS -> PlayerSeasonStatsFragmentBuilder(competitionId, playerDetails).build()
        }
    }
}
