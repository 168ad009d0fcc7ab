/*
 * Dispatches lobby button clicks by caseIndex. Every case but 1 casts the lobby's activity to
 * MoreOrLessActivity, which throws if the lobby is attached to another activity. Index 0 opens
 * high scores, 1 goes back, 2 navigates home and 3 opens the leaderboard. Index 4 and every other
 * index open the game.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.util.Util

// Lobby button clicks, chosen by caseIndex.
class LobbyButtonListener(private val lobby: Lobby, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // Open the high scores.
                Util.pulseThenRun(v, null)
                val act = lobby.activity as MoreOrLessActivity
                act.showFragment(HighScore(), null)
            }
            1 -> {
                Util.pulseThenRun(v, null)
                lobby.goBack()
            }
            2 -> {
                val act = lobby.activity as MoreOrLessActivity
                act.navigateHome(true)
            }
            3 -> {
                // Open the leaderboard.
                val act = lobby.activity as MoreOrLessActivity
                val ldrb = Leaderboard()
                act.showFragment(ldrb, null)
            }
            4 -> {
                // Open the game.
                val act = lobby.activity as MoreOrLessActivity
                // The "morl_game" tag is the one SubmitButtonListener pops back to and passes to
                // the Close prompt.
                act.showFragment(Game(), "morl_game")
            }
            else -> {
                // Open the game.
                val act = lobby.activity as MoreOrLessActivity
                act.showFragment(Game(), "morl_game")
            }
        }
    }
}
