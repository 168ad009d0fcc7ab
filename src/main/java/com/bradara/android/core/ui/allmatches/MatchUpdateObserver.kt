package com.bradara.android.core.ui.allmatches

import com.bradara.android.core.helper.MatchWrapper

/**
 * Callback that receives a match's new state as a MatchWrapper.
 */
interface MatchUpdateObserver {
    fun onMatchUpdated(matchWrapper: MatchWrapper)
}
