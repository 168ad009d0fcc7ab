/*
 * Switches the leaderboard between its two tabs. Index 0 loads list 1 and tracks the venue screen,
 * and any other index loads list 2 and tracks the all screen. Both call updateTabs(true) on the
 * header holder.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Tracker

// Leaderboard header tab clicks: 0 selects the venue tab, anything else the all tab.
class LeaderboardTabListener(private val leaderboard: Leaderboard, private val holder: Leaderboard.HeaderViewHolder, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                leaderboard.loadLeaderboard(1)
                holder.updateTabs(true)
                // The venue is null when the session has no value yet, and it is passed on as
                // null.
                Tracker.trackScreen(leaderboard.context, Tracker.Screen.LeaderboardVenue(leaderboard.getViewModel().getSession().value?.venue))
            }
            else -> {
                leaderboard.loadLeaderboard(2)
                holder.updateTabs(true)
                Tracker.trackScreen(leaderboard.context, Tracker.Screen.LeaderboardAll)
            }
        }
    }
}
