/*
 * Contract for match group detail screens. The statistics, injuries, head-to-head and form guide
 * methods take the group args plus an integer load mode and return a fragment for the caller to
 * host. The other five methods take the same args type and return nothing; of these, only the tab
 * variant also takes a tab name, which comes before the args.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs

interface MatchGroupDetailOpener {
    /**
     * The load mode is a plain Int, and this contract defines no allowed values for it.
     */
    fun openStatisticsDetail(
        args: MatchGroupDetailsArgs,
        loadMode: Int
    ): StatisticsMatchGroupDetailFragment

    fun openGroupDetailsSummary(args: MatchGroupDetailsArgs)

    fun openInjuriesDetail(
        args: MatchGroupDetailsArgs,
        loadMode: Int
    ): InjuriesMatchGroupDetailFragment

    fun openHeadToHeadDetail(
        args: MatchGroupDetailsArgs,
        loadMode: Int
    ): HeadToHeadMatchGroupDetailFragment

    fun openGroupDetailsFromTeaser(args: MatchGroupDetailsArgs)

    fun openGroupDetailsHome(matchDetails: MatchGroupDetailsArgs)

    fun openGroupDetailsWithTab(
        tab: String,
        args: MatchGroupDetailsArgs
    )

    fun openFormGuideDetail(
        args: MatchGroupDetailsArgs,
        loadMode: Int
    ): FormGuideMatchGroupDetailFragment

    fun openGroupDetailsLegacy(args: MatchGroupDetailsArgs)
}
