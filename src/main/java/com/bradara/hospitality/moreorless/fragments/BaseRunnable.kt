/*
 * Deferred step whose action code, fixed at construction, picks which owner method runs when the
 * runnable is posted.
 */
package com.bradara.hospitality.moreorless.fragments

class BaseRunnable(
    private val owner: Base,
    private val action: Int
) : Runnable {

    override fun run() {
        // An owner of the wrong subtype throws ClassCastException; an unknown code does nothing.
        when (action) {
            ACTION_CHECK_ANSWER -> {
                (owner as Game).checkAnswer()
            }

            ACTION_CYCLE -> {
                (owner as Lobby).updatePlayState()
            }

            ACTION_NEXT_STAGE -> {
                (owner as Game).navigateToResults()
            }
        }
    }

    companion object {
        const val ACTION_CHECK_ANSWER = 0
        const val ACTION_NEXT_STAGE = 1
        const val ACTION_CYCLE = 2
    }
}
