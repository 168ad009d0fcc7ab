/*
 * Opens a matches screen by id, or builds its MatchesFragment for the caller.
 */
package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.matchesScreen.MatchesFragment

interface MatchesOpener {
    fun openMatches(id: String)
    fun createMatchesFragment(id: String): MatchesFragment
}
