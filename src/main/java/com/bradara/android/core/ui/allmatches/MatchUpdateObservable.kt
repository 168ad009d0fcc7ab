package com.bradara.android.core.ui.allmatches

/**
 * Lets an observer register for updates of one match, named by matchId.
 */
interface MatchUpdateObservable {
    fun registerObserver(matchUpdateObserver: MatchUpdateObserver, matchId: String)
}
