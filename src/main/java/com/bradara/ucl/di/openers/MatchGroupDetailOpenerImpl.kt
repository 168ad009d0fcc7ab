/*
 * Routes match group detail requests to one of four core fragments, each filled by the shared
 * withArguments helper with the same bundle layout. The tab-based method is the hub: it picks the
 * fragment and its title string, then navigates. The summary, teaser, home and legacy entry points
 * all funnel into it with the statistics tab.
 */
package com.bradara.ucl.di.openers

import android.os.Bundle
import androidx.annotation.StringRes
import com.bradara.android.core.R
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The four detail methods build their fragment with the match group arguments and the given screen
 * title; the caller shows it. The other methods show a detail themselves: the one [tab] names
 * (HEAD_TO_HEAD, FORM_GUIDE, INJURIES, anything else the statistics).
 */
@Singleton
class MatchGroupDetailOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MatchGroupDetailOpener {

    /**
     * The Int named loadMode is stored as the screen title resource, so callers pass a string
     * resource id here, as openGroupDetailsWithTab does.
     */
    override fun openStatisticsDetail(args: MatchGroupDetailsArgs, loadMode: Int): StatisticsMatchGroupDetailFragment =
        withArguments(StatisticsMatchGroupDetailFragment(), args, loadMode)

    override fun openInjuriesDetail(args: MatchGroupDetailsArgs, loadMode: Int): InjuriesMatchGroupDetailFragment =
        withArguments(InjuriesMatchGroupDetailFragment(), args, loadMode)

    override fun openHeadToHeadDetail(args: MatchGroupDetailsArgs, loadMode: Int): HeadToHeadMatchGroupDetailFragment =
        withArguments(HeadToHeadMatchGroupDetailFragment(), args, loadMode)

    override fun openFormGuideDetail(args: MatchGroupDetailsArgs, loadMode: Int): FormGuideMatchGroupDetailFragment =
        withArguments(FormGuideMatchGroupDetailFragment(), args, loadMode)

    override fun openGroupDetailsWithTab(tab: String, args: MatchGroupDetailsArgs) {
        // Matching is exact and case-sensitive: "FORM_GUIDE" gives the form guide titled with the
        // last-matches string, while "form_guide", "STATS" or an empty string all land in the else
        // branch and show statistics.
        val fragment = when (tab) {
            TAB_HEAD_TO_HEAD -> openHeadToHeadDetail(args, R.string.core_lib_head_to_head_card_title)
            TAB_FORM_GUIDE -> openFormGuideDetail(args, R.string.core_lib_club_stats_last_matches)
            TAB_INJURIES -> openInjuriesDetail(args, R.string.match_group_card_injuries_not_playing)
            else -> openStatisticsDetail(args, R.string.match_card_mini_card_stats)
        }
        // Navigation happens only after the fragment and its bundle are complete, so the pushed
        // fragment already carries its arguments.
        navigator.navigateToFragment(fragment)
    }

    /**
     * This and the three entry points below behave identically: each passes TAB_STATS, which
     * reaches the statistics fragment through the else branch.
     */
    override fun openGroupDetailsSummary(args: MatchGroupDetailsArgs) = openGroupDetailsWithTab(TAB_STATS, args)

    override fun openGroupDetailsFromTeaser(args: MatchGroupDetailsArgs) = openGroupDetailsWithTab(TAB_STATS, args)

    override fun openGroupDetailsHome(matchDetails: MatchGroupDetailsArgs) = openGroupDetailsWithTab(TAB_STATS, matchDetails)

    override fun openGroupDetailsLegacy(args: MatchGroupDetailsArgs) = openGroupDetailsWithTab(TAB_STATS, args)

    /** The bundle MatchGroupDetailFragment reads: the arguments (marked as bundled) and the title. */
    private fun <T : MatchGroupDetailFragment> withArguments(
        fragment: T,
        args: MatchGroupDetailsArgs,
        @StringRes screenTitleResId: Int,
    ): T {
        // Assigning a new Bundle replaces whatever arguments the fragment had; the key names must
        // stay in step with what MatchGroupDetailFragment reads.
        fragment.arguments = Bundle().apply {
            // This flag key is written verbatim and must match the key the reading side expects,
            // character for character.
            putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args", true)
            putParcelable("args", args)
            putInt("screenTitleResId", screenTitleResId)
        }
        return fragment
    }

    private companion object {
        const val TAB_HEAD_TO_HEAD = "HEAD_TO_HEAD"
        const val TAB_FORM_GUIDE = "FORM_GUIDE"
        const val TAB_INJURIES = "INJURIES"
        /**
         * TAB_STATS has no branch of its own in the when; it falls through to the statistics
         * default.
         */
        const val TAB_STATS = "STATS"
    }
}
