/*
 * Opens the teams hub, or builds its TeamsHubFragment for the caller.
 */
package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.teams.teams.TeamsHubFragment

interface TeamsHubOpener {
    fun openTeamsHub()
    fun createTeamsHubFragment(): TeamsHubFragment
}
