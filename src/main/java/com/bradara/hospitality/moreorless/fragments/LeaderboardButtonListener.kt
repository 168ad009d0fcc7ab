/*
 * Handles the leaderboard's two buttons by caseIndex. Index 0 tracks a play-again event, then
 * pulses the button and passes the action from playAgainAction to run with it. Any other index
 * calls goBack at once, with no tracking.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.util.Util

// Leaderboard button clicks: 0 plays again, anything else goes back.
class LeaderboardButtonListener(private val leaderboard: Leaderboard, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                Tracker.trackEvent(leaderboard.context, Tracker.Screen.ScoreLeaderboard, Tracker.Event.PlayAgain)
                Util.pulseThenRun(v, playAgainAction(leaderboard))
            }
            else -> leaderboard.goBack()
        }
    }
}
