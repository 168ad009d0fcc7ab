/*
 * Supplies the fragment, page title and screen-tracking definition for each match-detail tab,
 * picked by indexing the inherited tabs list with the pager position. All three overrides switch
 * on the same tab value, so a position always gets a matching fragment, title and tracking entry.
 * Fragment arguments and tracking values are read from matchWrapper when each call runs. Standings
 * and tracking both use the competition returned by MatchWrapperHelper.getCompetitionForInvitedIn
 * when there is one, and otherwise the match's own competitionId.
 */
package com.bradara.android.core.ui.matchdetail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.R
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.toInfoArgs
import com.bradara.android.core.helper.toLineUpArgs
import com.bradara.android.core.helper.toStatisticsArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment.Tab.INFO
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment.Tab.LINEUPS
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment.Tab.OVERVIEW
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment.Tab.STANDINGS
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment.Tab.STATS
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentBuilder
import com.bradara.android.core.ui.matchdetail.liveblog.CoreMatchLiveBlogFragmentBuilder
import com.bradara.android.core.ui.matchdetail.standings.MatchStandingsFragmentBuilder
import com.bradara.android.core.ui.matchdetail.statistics.MatchStatisticsFragmentBuilder

/**
 * matchWrapper is a var, and getItem and getTabTracking read it on every call, so assigning a new
 * match changes what is built or tracked from then on.
 */
open class CoreMatchDetailViewPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    var matchWrapper: MatchWrapper
) : BaseMatchDetailViewPagerAdapter<CoreMatchDetailFragment.Tab>(fragmentManager) {
    /**
     * Creates a new fragment through the tab's builder each time it is called; the when covers
     * every Tab value, so no else branch is needed.
     */
    override fun getItem(position: Int): Fragment =
        with(tabs[position]) {
            when (this) {
                OVERVIEW -> CoreMatchLiveBlogFragmentBuilder(matchWrapper).build()
                LINEUPS ->
                    MatchLineUpFragmentBuilder(
                        matchWrapper.toLineUpArgs(SettingsHelperV2(context), isEnablingHighlightMode = true)
                    ).apply {
                        // The lineup status is passed to the builder only when the match has one;
                        // when it is null the builder's own default is left in place.
                        matchWrapper.lineupStatus?.let { lineupStatus(it) }
                    }.build()
                STATS -> MatchStatisticsFragmentBuilder(matchWrapper.toStatisticsArgs()).build()
                STANDINGS -> {
                    // With no group teaser, groupId is null and the standings builder receives the
                    // literal "dummy groupId" instead.
                    val groupId =  matchWrapper.groupTeaser?.id
                    // If this returns a competition, its id is used for the standings; if it
                    // returns null or a null competitionId, the match's own competitionId is used.
                    val competitionOfInvitedIn = MatchWrapperHelper.getCompetitionForInvitedIn(context, matchWrapper)
                    MatchStandingsFragmentBuilder(competitionOfInvitedIn?.competitionId ?: matchWrapper.competitionId, groupId ?: "dummy groupId").build()
                }
                INFO -> MatchInfoFragmentBuilder(matchWrapper.toInfoArgs()).build()
            }
        }

    /**
     * The resource string is lowercased and then only its first character is uppercased, so a
     * resource reading "MATCH INFO" shows as "Match info".
     */
    override fun getPageTitle(position: Int): CharSequence? = with(tabs[position]) {
        (
                when (this) {
                    OVERVIEW -> context.getString(R.string.core_lib_match_detail_tab_overview)
                    LINEUPS -> context.getString(R.string.core_lib_match_detail_tab_lineup)
                    STATS -> context.getString(R.string.core_lib_match_detail_tab_stats)
                    STANDINGS -> context.getString(R.string.core_lib_match_detail_tab_standings)
                    INFO -> context.getString(R.string.core_lib_match_detail_tab_match_info)
                }
                ).lowercase().capitalize()
    }

    override fun getTabTracking(position: Int): ScreenTrackingDefinition? {
        // Resolved once before the switch with the same invited-in fallback used for STANDINGS, so
        // every tab reports the same competition id.
        val competitionId =
            MatchWrapperHelper.getCompetitionForInvitedIn(context, matchWrapper)?.competitionId
                ?: matchWrapper.competitionId
        with(tabs[position]) {
            return when (this) {
                // Each tab gets its own tracking type, but all five receive the same arguments:
                // match id, status name, both team ids and international names, and the resolved
                // competition id.
                OVERVIEW -> MatchDetailScreenTracking.Overview(matchWrapper.id, matchWrapper.status.name, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName, competitionId)
                LINEUPS -> MatchDetailScreenTracking.Lineups(matchWrapper.id, matchWrapper.status.name, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName, competitionId)
                STATS -> MatchDetailScreenTracking.Statistics(matchWrapper.id, matchWrapper.status.name, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName, competitionId)
                STANDINGS -> MatchDetailScreenTracking.Standings(matchWrapper.id, matchWrapper.status.name, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName, competitionId)
                INFO -> MatchDetailScreenTracking.Info(matchWrapper.id, matchWrapper.status.name, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName, competitionId)
            }
        }
    }

}
