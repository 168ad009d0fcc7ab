package com.bradara.feature.core.navigation

/**
 * Opens the user's profile for a competition (the current one when null).
 */
interface ProfileOpener {
    fun openProfile(competitionId: String?)
}
