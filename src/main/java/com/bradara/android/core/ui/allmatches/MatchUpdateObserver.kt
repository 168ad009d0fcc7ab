package com.bradara.android.core.ui.allmatches

import com.bradara.android.core.helper.MatchWrapper

/**
 * Callback that receives a match's new state as a MatchWrapper; null when the sender has no state
 * for the match.
 */
interface MatchUpdateObserver {
    fun onMatchUpdated(matchWrapper: MatchWrapper?)
}
