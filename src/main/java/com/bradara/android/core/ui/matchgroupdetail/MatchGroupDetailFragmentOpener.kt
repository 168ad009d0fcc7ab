/*
 * Opens the match group detail screens from a match. Each function reads a localized title from
 * the context, passes it with the match to a fragment builder, and adds the built fragment as
 * content to the base activity resolved from the context. The functions share no state and can be
 * called in any order, and each call builds a new fragment.
 */
package com.bradara.android.core.ui.matchgroupdetail

import android.content.Context

import com.bradara.android.core.R
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.toLineUpArgs
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.GroupStandingsMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragmentBuilder

object MatchGroupDetailFragmentOpener {

    fun openStatistics(context: Context, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.match_card_mini_card_stats)
        val fragment =
            StatisticsMatchGroupDetailFragmentBuilder(matchWrapper, title).build()
        // If the context does not resolve to a base activity, the fragment is still built but
        // never shown, and the call returns without any error.
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragment)
    }

    fun openFormGuide(context: Context, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.core_lib_club_stats_last_matches)
        val fragment =
            FormGuideMatchGroupDetailFragmentBuilder(matchWrapper, title).build()
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragment)
    }

    fun openHeadToHead(context: Context, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.core_lib_head_to_head_card_title)
        val fragment =
            HeadToHeadMatchGroupDetailFragmentBuilder(matchWrapper, title).build()
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragment)
    }

    fun openGroupStandings(context: Context, groupId: String, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.core_lib_all_standings_title)
        val fragment = GroupStandingsMatchGroupDetailFragmentBuilder(
            groupId,
            matchWrapper,
            title,
        ).build()
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragment)
    }

    fun openInjuriesAndSuspensions(context: Context, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.match_group_card_injuries_not_playing)
        val fragment = InjuriesMatchGroupDetailFragmentBuilder(
            matchWrapper,
            title,
        ).build()
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragment)
    }

    fun openLineup(context: Context, matchWrapper: MatchWrapper) {
        val title = context.getString(R.string.match_card_mini_card_lineup)
        // Unlike the other screens, the lineup builder takes arguments derived from the match
        // using a settings helper made from the context, with highlight mode enabled. It is also
        // told to show its toolbar, with the title used as the screen title.
        val fragmentBuilder = MatchLineUpFragmentBuilder(
            matchWrapper.toLineUpArgs(SettingsHelperV2(context), isEnablingHighlightMode = true)
        )
            .overrideShowToolbar(true)
            .screenTitle(title)

        // The lineup status is set only when the match has one; otherwise the builder keeps its
        // own default.
        matchWrapper.lineupStatus
            ?.let { fragmentBuilder.lineupStatus(it) }

        // The fragment is built only after the optional status is applied, so the status ends up
        // in the fragment.
        ContextHelper.getBaseActivity(context)?.addContentFragment(fragmentBuilder.build())
    }
}
