package com.bradara.feature.match.presentation.navigation

import androidx.fragment.app.Fragment

/**
 * Opens the match detail screen of a match.
 */
interface MatchDetailOpener {
    fun open(data: MatchDetailOpenerData)

    /**
     * The match detail screen as a fragment, for hosts that place it themselves.
     */
    fun createFragment(data: MatchDetailOpenerData): Fragment
}
