/*
 * Routes match-detail requests either to the season opener or to the history opener. Direct
 * opening and click wiring both use the same season test. The test compares the season id for the
 * match's competition against the match's season year as a string, so a null wrapper always goes
 * to the history opener.
 */
package com.bradara.ucl.helper.opener

import android.content.Context
import android.view.View
import com.bradara.android.core.helper.MatchDetailOpener
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.history.ui.helper.HistoryMatchDetailOpener
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment

class MatchDetailOpenerRouter : MatchDetailOpener {

    // Current-season matches go to the season opener, all others to the history opener.
    private fun isCurrentSeasonMatch(matchWrapper: MatchWrapper?): Boolean {
        // With no wrapper there is no competition or season to check, so the request is treated as
        // history.
        if (matchWrapper == null) {
            return false
        }

        val currentSeason = SeasonProvider.getSeasonId(matchWrapper.competitionId)
        // This is an exact string comparison: if the provider returns "5" and seasonYear is 5,
        // they match. An id in any other format never matches, so the match is routed to history.
        return currentSeason == matchWrapper.seasonYear.toString()
    }

    override fun openMatchDetail(
        context: Context,
        data: MatchDetailOpener.MatchDetailOpenerData
    ) {
        if (isCurrentSeasonMatch(data.matchWrapper)) {
            SeasonMatchDetailOpenerImpl.openMatchDetail(context, data)
        } else {
            HistoryMatchDetailOpener.openMatchDetail(context, data)
        }
    }

    override fun handleMatchDetailOpening(
        view: View?,
        matchWrapper: MatchWrapper?,
        childClickListener: View.OnClickListener?,
        defaultTab: CoreMatchDetailFragment.Tab?,
        hasBottomNavigation: Boolean
    ) {
        // The opener is chosen once, when the listener is wired. The season is not checked again
        // at click time.
        if (isCurrentSeasonMatch(matchWrapper)) {
            SeasonMatchDetailOpenerImpl.handleMatchDetailOpening(
                view,
                matchWrapper,
                childClickListener,
                defaultTab,
                hasBottomNavigation
            )
        } else {
            HistoryMatchDetailOpener.handleMatchDetailOpening(
                view,
                matchWrapper,
                childClickListener,
                defaultTab,
                hasBottomNavigation
            )
        }
    }
}
