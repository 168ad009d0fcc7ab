/*
 * Chooses the fragment for each match detail tab. Only the overview tab is overridden, and every
 * other position goes to the core adapter. For the overview tab, a settings check on the match's
 * date picks between the newer Eidos live blog and this module's own live blog fragment.
 */
package com.bradara.ucl.ui.matchdetail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailViewPagerAdapter
import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragmentBuilder
import com.bradara.feature.core.navigation.MatchEidosLiveBlogArgs
import com.bradara.ucl.ui.matchdetail.liveblog.MatchLiveBlogFragmentBuilder

class MatchDetailViewPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager,
    matchWrapper: MatchWrapper
) : CoreMatchDetailViewPagerAdapter(context, fragmentManager, matchWrapper) {

    override fun getItem(position: Int): Fragment =
        if (CoreMatchDetailFragment.Tab.OVERVIEW == tabs[position]) {
            if (SettingsHelper.useNewMatchLiveBlogForMatchDate(context, matchWrapper.matchDateTime)) {
                // The arguments are built from the match's fields. The phase name is null when the
                // match has no round or the round has no phase. The item list name falls back to
                // an empty string when the tab has no tracking.
                MatchEidosLiveBlogFragmentBuilder(matchWrapper.match.let { MatchEidosLiveBlogArgs(it.id, it.competitionId, it.seasonYear, it.round?.phase?.name, it.homeTeam.id, it.awayTeam.id) }, getTabTracking(position)?.buildItemListName() ?: "").build()
            } else {
                // The older live blog receives the whole match wrapper, not just the separate ids.
                MatchLiveBlogFragmentBuilder(matchWrapper).build()
            }
        } else {
            super.getItem(position)
        }
}
