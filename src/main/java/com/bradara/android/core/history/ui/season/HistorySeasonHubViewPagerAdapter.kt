/*
 * Maps an ordered list of tabs to the pages of one season's history hub, giving each position a
 * fragment built for the season year, a localized title and tracking data.
 * createTrackingDefinition is the one place the tracking values are made: getItem copies its page
 * type into the overview and matches fragments' arguments, and getTabTracking rewraps it in the
 * core tracking type the pager base reports. Every method taking a position indexes into tabs, so
 * it needs a value from 0 to tabs.size - 1; anything else throws.
 */
package com.bradara.android.core.history.ui.season

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition as CoreScreenTrackingDefinition
import com.bradara.uel.R

class HistorySeasonHubViewPagerAdapter(
    context: FragmentActivity,
    fragmentManager: FragmentManager,
    private val seasonYear: Int,
    private val tabs: List<HistorySeasonHubFragment.Tab>
) : ScreenTrackingFragmentPagerAdapter(fragmentManager) {

    /**
     * Only getPageTitle reads this, to resolve the tab titles from string resources.
     */
    private val context: Context = context

    /**
     * The position of [tab], or -1 when the hub does not show it.
     */
    fun indexOf(tab: HistorySeasonHubFragment.Tab): Int = tabs.indexOf(tab)

    /**
     * Builds a fresh fragment on every call. The when covers every Tab entry, because as an
     * expression it has to be exhaustive.
     */
    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        val pageType = createTrackingDefinition(position).pageType
        return when (tabs[position]) {
            HistorySeasonHubFragment.Tab.OVERVIEW -> {
                val fragment: Fragment = HistorySeasonHubOverviewFragmentBuilder(seasonYear).build()
                if (pageType != null) {
                    // requireArguments throws if the builder made the fragment without an
                    // arguments bundle. A null page type leaves the key unset.
                    fragment.requireArguments().putString("trackingScreenPageType", pageType)
                }
                fragment
            }
            HistorySeasonHubFragment.Tab.MATCHES -> {
                val fragment: Fragment = HistorySeasonHubMatchesFragmentBuilder(seasonYear).build()
                if (pageType != null) {
                    fragment.requireArguments().putString("trackingScreenPageType", pageType)
                }
                fragment
            }
            HistorySeasonHubFragment.Tab.CLUBS -> {
                // The clubs tab gets no tracking page type
                val fragment: Fragment = HistorySeasonHubClubsFragmentBuilder(seasonYear).build()
                fragment
            }
        }
    }

    /**
     * Matching the list size keeps the pager from asking for a position past the end of tabs.
     */
    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = when (tabs[position]) {
        HistorySeasonHubFragment.Tab.OVERVIEW -> context.getString(R.string.core_History_OneSeason_Tab_Overview)
        HistorySeasonHubFragment.Tab.MATCHES -> context.getString(R.string.core_History_OneSeason_Tab_Matches)
        HistorySeasonHubFragment.Tab.CLUBS -> context.getString(R.string.core_History_OneSeason_Tab_Clubs)
    }

    /**
     * The tab's definition of [createTrackingDefinition] in the core tracking form the pager reports.
     */
    override fun getTabTracking(position: Int): CoreScreenTrackingDefinition {
        // Made anew on each call, so the competition reflects the current one at call time.
        val definition = createTrackingDefinition(position)
        return object : CoreScreenTrackingDefinition(
            definition.pageType,
            definition.innerPageSubType,
            definition.contentSection2,
            definition.contentSection3,
            competition = definition.competition,
        ) {
            // The suffix is passed on through an override rather than the constructor.
            override fun getScreenNameSuffix(): String = definition.screenNameSuffix
        }
    }

    /**
     * The overview tab puts the season year as text in the fourth slot, while matches and clubs
     * use fixed labels. The year also goes into each screen name suffix, so matches gives
     * "history/seasons/<year>/matches/".
     */
    fun createTrackingDefinition(position: Int): ScreenTrackingDefinition {
        return when (tabs[position]) {
            HistorySeasonHubFragment.Tab.OVERVIEW -> ScreenTrackingDefinition(
                    "season",
                    "history",
                    "history",
                    seasonYear.toString(),
                    competition = CompetitionHelper.getCurrentCompetition(),
                screenNameSuffix = "history/seasons/$seasonYear/")
            HistorySeasonHubFragment.Tab.MATCHES -> ScreenTrackingDefinition(
                "match listing",
                "history",
                "history",
                "matches by season",
                competition = CompetitionHelper.getCurrentCompetition(),
                screenNameSuffix = "history/seasons/$seasonYear/matches/")
            HistorySeasonHubFragment.Tab.CLUBS -> ScreenTrackingDefinition(
                "team listing",
                "history",
                "history",
                "clubs by season",
                competition = CompetitionHelper.getCurrentCompetition(),
                screenNameSuffix = "history/seasons/$seasonYear/teams/")
        }
    }
}
