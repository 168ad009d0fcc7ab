/*
 * Supplies the club detail pager with one page per enabled tab, giving each tab its fragment, its
 * screen tracking definition and its title. Every method turns a pager position into a tab through
 * the same ClubDetailFragment.Tab.itemAt lookup, so a page, its tracking and its title refer to
 * the same tab. Each fragment is built for the adapter's competition and the teaser's team id, and
 * the overview page can ask the host to switch tabs through navigateToItem.
 */
package com.bradara.android.core.ui.club

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.R
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter
import com.bradara.android.core.ui.club.overview.ClubOverviewFragmentBuilder
import com.bradara.android.core.ui.club.squad.ClubSquadFragmentBuilder
import com.bradara.android.core.ui.club.stats.ClubStatsComposeFragmentBuilder

class ClubDetailViewPagerAdapter(
    val context: Context,
    val competition: Competition,
    extraTrackingParams: Bundle?,
    fragmentManager: FragmentManager,
    teamTeaser: TeamDataModel,
    val navigateToItem: (Int) -> Unit,
) : ScreenTrackingFragmentPagerAdapter(fragmentManager) {

    /**
     * Built once per adapter from the teaser's id, international name and optional extra tracking
     * parameters, and getTabTracking takes every tab's tracking screen from it.
     */
    private var clubDetailScreenDefinitions: ClubDetailScreenDefinitions =
        ClubDetailScreenDefinitions(teamTeaser.id, teamTeaser.internationalName, extraTrackingParams)
    private val teamId: String = teamTeaser.id

    /**
     * Counts only enabled tabs, so the positions handed to the other methods run from zero to this
     * size minus one.
     */
    override fun getCount(): Int = ClubDetailFragment.Tab.enabledValues.size

    override fun getItem(position: Int): Fragment {
        // This when has no else branch, so a new Tab constant must be handled here and in
        // getTabTracking and getPageTitle before the code compiles.
        return when (ClubDetailFragment.Tab.itemAt(position)) {
            ClubDetailFragment.Tab.OVERVIEW -> ClubOverviewFragmentBuilder(competition.competitionId, teamId)
                .build()
                .apply {
                    // Lets the overview page ask for another tab, and the callback passes that
                    // tab's ordinal on to the host's navigateToItem.
                    openViewPagerItem = { navigateToItem(it.ordinal) }
                }
            ClubDetailFragment.Tab.MATCHES -> ClubMatchesFragmentBuilder(competition.competitionId, teamId).build()
            ClubDetailFragment.Tab.SQUAD -> ClubSquadFragmentBuilder(competition.competitionId, teamId).build()
            ClubDetailFragment.Tab.STATISTICS -> ClubStatsComposeFragmentBuilder(competition.competitionId, teamId)
                .build()
        }
    }

    override fun getTabTracking(position: Int): ScreenTrackingDefinition {
        return when (ClubDetailFragment.Tab.itemAt(position)) {
            ClubDetailFragment.Tab.OVERVIEW -> clubDetailScreenDefinitions.overviewTrackingScreen()
            ClubDetailFragment.Tab.MATCHES -> clubDetailScreenDefinitions.matchesTrackingScreen()
            ClubDetailFragment.Tab.SQUAD -> clubDetailScreenDefinitions.squadTrackingScreen()
            ClubDetailFragment.Tab.STATISTICS -> clubDetailScreenDefinitions.statsTrackingScreen()
        }
    }

    override fun getPageTitle(position: Int): String {
        return when (ClubDetailFragment.Tab.itemAt(position)) {
            ClubDetailFragment.Tab.OVERVIEW -> context.getString(R.string.core_lib_club_detail_tab_overview)
            ClubDetailFragment.Tab.MATCHES -> context.getString(R.string.core_lib_club_detail_tab_matches)
            ClubDetailFragment.Tab.SQUAD -> context.getString(R.string.core_lib_club_detail_tab_squad)
            ClubDetailFragment.Tab.STATISTICS -> context.getString(R.string.core_lib_club_detail_tab_statistics)
        }
    }
}
