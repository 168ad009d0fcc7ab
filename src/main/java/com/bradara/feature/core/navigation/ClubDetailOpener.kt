package com.bradara.feature.core.navigation

/**
 * Opens the detail screen of a club (or national team).
 */
interface ClubDetailOpener {
    /**
     * A placeholder team (e.g. "Winner of match 3") has no page, so nothing opens for it.
     */
    fun open(teamId: String, competitionIdView: String?, isPlaceHolder: Boolean = false)
}
