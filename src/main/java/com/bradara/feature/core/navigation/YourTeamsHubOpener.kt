/*
 * Opens the your-teams hub for a usage type, or builds its fragment with flags choosing whether
 * the toolbar shows back and close.
 */
package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment

interface YourTeamsHubOpener {
    fun openYourTeamsHub(yourTeamsUsageType: YourTeamsUsage)
    fun createYourTeamsHubFragment(
        usage: YourTeamsUsage,
        showToolbarBack: Boolean,
        showToolbarClose: Boolean
    ): YourTeamsHubFragment
}
