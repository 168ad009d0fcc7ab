/*
 * Builds the match-detail pages shown in a history view pager, choosing a fragment, a title and a
 * screen-tracking definition from the tab found at each position in the inherited tab list. All
 * three lookups switch on the same tab value. The live-blog and Eidos live-blog tabs share one
 * title and one tracking type. The Eidos page also reuses this adapter's own tracking lookup to
 * name its item list.
 */
package com.bradara.android.core.history.ui.matchdetail

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.history.R
import com.bradara.android.core.ui.matchdetail.BaseMatchDetailViewPagerAdapter
import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragmentBuilder
import com.bradara.android.core.ui.matchdetail.liveblog.CoreMatchLiveBlogFragmentBuilder
import com.bradara.feature.core.navigation.MatchEidosLiveBlogArgs

/**
 * The same match wrapper is passed to every page fragment and to every tracking definition.
 */
internal class HistoryMatchDetailViewPagerAdapter(val context: Context, fragmentManager: FragmentManager, private val matchWrapper: MatchWrapper) :
    BaseMatchDetailViewPagerAdapter<HistoryMatchDetailFragment.Tab>(fragmentManager) {

    /**
     * A new fragment is built on each call. The Eidos variant gets its arguments from the wrapped
     * match, with a null phase name when the round or its phase is absent.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        HistoryMatchDetailFragment.Tab.OVERVIEW -> HistoryMatchDetailOverviewFragmentBuilder(matchWrapper).build()
        HistoryMatchDetailFragment.Tab.LIVE_BLOG -> CoreMatchLiveBlogFragmentBuilder(matchWrapper).build()
        HistoryMatchDetailFragment.Tab.EIDOS_LIVE_BLOG -> MatchEidosLiveBlogFragmentBuilder(
            matchWrapper.match.let { MatchEidosLiveBlogArgs(it.id, it.competitionId, it.seasonYear, it.round?.phase?.name, it.homeTeam.id, it.awayTeam.id) },
            getTabTracking(position)?.buildItemListName().orEmpty()
        ).build()
    }

    /**
     * Titles are uppercased with the locale from the language helper, not the device locale, so
     * both commentary tabs show the same uppercased string.
     */
    override fun getPageTitle(position: Int): CharSequence? =
            context.run {
                when (tabs[position]) {
                    HistoryMatchDetailFragment.Tab.LIVE_BLOG,
                    HistoryMatchDetailFragment.Tab.EIDOS_LIVE_BLOG -> getString(R.string.core_History_Match_Tab_Commentary)
                    HistoryMatchDetailFragment.Tab.OVERVIEW -> getString(R.string.core_History_Match_Tab_Overview)
                }
            }
                    .uppercase(LanguageHelper.locale)

    /**
     * Every tab gets a tracking object built from the match id and the two teams' ids and
     * international names. Only the type differs: commentary or overview.
     */
    override fun getTabTracking(position: Int): ScreenTrackingDefinition? =
            when (tabs[position]) {
                HistoryMatchDetailFragment.Tab.LIVE_BLOG,
                HistoryMatchDetailFragment.Tab.EIDOS_LIVE_BLOG ->
                    HistoryMatchDetailScreenTracking.Commentary(
                            matchWrapper.id, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName,
                            matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName
                    )
                HistoryMatchDetailFragment.Tab.OVERVIEW ->
                    HistoryMatchDetailScreenTracking.Overview(
                            matchWrapper.id, matchWrapper.homeTeam.id, matchWrapper.homeTeam.internationalName,
                            matchWrapper.awayTeam.id, matchWrapper.awayTeam.internationalName
                    )
            }
}
