/*
 * Maps a click to one game step by action code: picking more or less, moving on to the next
 * question, or leaving the game.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Util

class GameClickListener(
    private val game: Game,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_SELECT_MORE -> {
                game.selectAnswer("more")
            }

            ACTION_SELECT_LESS -> {
                game.selectAnswer("less")
            }

            ACTION_ACKNOWLEDGE -> {
                game.showNextQuestion()
            }

            ACTION_BACK -> {
                val animator = game.countdownAnimator
                // Listeners are removed first so that cancel() fires no end or cancel callbacks
                // into the game while leaving; a null animator skips both calls.
                animator?.removeAllListeners()
                animator?.cancel()
                Util.pulseThenRun(v!!, null)
                game.goBack()
            }
        }
    }

    companion object {
        const val ACTION_ACKNOWLEDGE = 0
        const val ACTION_BACK = 1
        const val ACTION_SELECT_MORE = 2
        const val ACTION_SELECT_LESS = 3
    }
}
