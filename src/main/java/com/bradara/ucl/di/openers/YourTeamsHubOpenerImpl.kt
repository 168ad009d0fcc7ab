/*
 * Builds the your-teams hub fragment for a given usage and opens it through the navigator.
 * openYourTeamsHub always reuses the factory method with the profile icon hidden and the bottom
 * navigation turned off.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class YourTeamsHubOpenerImpl @Inject constructor(private val navigator: Navigator) : YourTeamsHubOpener {

    override fun createYourTeamsHubFragment(
        yourTeamsUsage: YourTeamsUsage,
        hideProfileIcon: Boolean,
        hasBottomNavigationView: Boolean
    ): YourTeamsHubFragment = YourTeamsHubFragmentBuilder(yourTeamsUsage)
        .hideProfileIcon(hideProfileIcon)
        .hasBottomNavigation(hasBottomNavigationView)
        .build()

    override fun openYourTeamsHub(yourTeamsUsage: YourTeamsUsage) {
        // true hides the profile icon; false means the hub is shown without bottom navigation.
        navigator.navigateToFragment(createYourTeamsHubFragment(yourTeamsUsage, true, false))
    }
}
