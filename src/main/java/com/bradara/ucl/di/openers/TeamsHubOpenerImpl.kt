/*
 * Opens or returns the teams hub. Both paths create a new TeamsHubFragment with no arguments, and
 * only openTeamsHub hands it to the navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import javax.inject.Singleton

@Singleton
class TeamsHubOpenerImpl @Inject constructor(private val navigator: Navigator) : TeamsHubOpener {

    override fun openTeamsHub() {
        navigator.navigateToFragment(TeamsHubFragment())
    }

    override fun createTeamsHubFragment(): TeamsHubFragment {
        return TeamsHubFragment()
    }
}
