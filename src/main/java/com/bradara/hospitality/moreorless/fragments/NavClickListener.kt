/*
 * Routes navigation clicks by action code, casting owner to whatever that code expects: back from
 * the info, high-score and submit screens, or login from a text view.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.util.Util
import com.bradara.uel.R

class NavClickListener(
    private val owner: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            ACTION_INFO -> {
                (owner as Info).goBack()
            }

            ACTION_BACK -> {
                (owner as HighScore).goBack()
            }

            ACTION_BACK_PULSE -> {
                // Only the submit back path pulses first; a null view throws here.
                Util.pulseThenRun(view!!, null)
                (owner as Submit).goBack()
            }

            ACTION_LOGIN -> {
                val textView = owner as MorlTextView
                // The login path logs the same score-submit event as a direct submit before asking
                // for login with this game's id.
                Tracker.trackEvent(
                    textView.context,
                    Tracker.Screen.Score,
                    Tracker.Event.SubmitScore
                )
                GamingHub.login(textView.context.getString(R.string.morl_game_id))
            }
        }
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_INFO = 1
        const val ACTION_BACK_PULSE = 2
        const val ACTION_LOGIN = 3
    }
}
