/*
 * Handles play-again on the score screen after tracking the click. An ended quiz returns to the
 * lobby. Otherwise confirmCancel opens a Close prompt, and without it the user goes back to the
 * game, which is restarted.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import androidx.core.os.bundleOf
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.uel.R

// Play-again click on the score screen.
class SubmitButtonListener(private val submit: Submit, private val confirmCancel: Boolean) : View.OnClickListener {
    override fun onClick(v: View) {
        Tracker.trackEvent(submit.context, Tracker.Screen.Score, Tracker.Event.PlayAgain)
        val session = submit.getViewModel().getSession().value
        // A null session skips the lobby branch and falls through to the prompt or the restart.
        if (session != null && session.isQuizEnded()) {
            submit.returnToLobby()
        }
        else if (confirmCancel) {
            // Ask for confirmation before cancelling the submission.
            val act = submit.activity as MoreOrLessActivity
            act.showFragment(Close().apply {
                // The prompt gets string resource ids, not texts, plus the "morl_game" tag that
                // the lobby gives the game fragment.
                arguments = bundleOf(
                    "prompt_question" to R.string.morl_submit_cancel
                    , "prompt_label_yes" to R.string.morl_submit_cancel_yes_label
                    , "prompt_label_no" to R.string.morl_submit_cancel_no_label
                    , "prompt_pop_to_tag" to "morl_game"
                )
            }, null)

        }
        else {
            // Return to the game and restart it.
            val act = submit.activity as MoreOrLessActivity
            // Pops back to the game entry first, then restarts through the view model.
            act.popToTag("morl_game")
            submit.getViewModel().restartGame()
        }
    }
}
