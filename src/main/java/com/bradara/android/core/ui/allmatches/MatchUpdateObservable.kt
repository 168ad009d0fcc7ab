package com.bradara.android.core.ui.allmatches

/**
 * Lets an observer register for updates of one match, named by matchId, or of all matches.
 */
interface MatchUpdateObservable {
    fun addMatchObserver(matchUpdateObserver: MatchUpdateObserver, matchId: String)

    fun addAllMatchesObserver(allMatchesUpdateObserver: MatchUpdateObserver)

    fun removeMatchObserver(matchId: String)

    fun updateMatchObserver()
}
