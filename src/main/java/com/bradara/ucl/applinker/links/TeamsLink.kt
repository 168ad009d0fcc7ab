/*
 * Contributes the teams deep link, matched by universal links with the "TEAMS" destination,
 * "competitionSlug" and "pageType" groups and a matching URL, or by pushes of type "TEAMS". The
 * action ignores the matched output. It opens the more menu first when asked, then the teams hub
 * with no arguments, so the link's competition and page type are not passed on.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class TeamsLink {

    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        teamsHubOpener: TeamsHubOpener
    ): AppLink =
        AnyAppLink(
            110,
            "TEAMS",
            CoreContent.Type.TEAMS,
            { universalLink ->
                universalLink != null &&
                    universalLink.destination == "TEAMS" &&
                    universalLink.groupNameValues.containsKey("competitionSlug") &&
                    universalLink.groupNameValues.containsKey("pageType") &&
                    universalLink.matchesUrl()
            },
            { pushNotificationLink ->
                "TEAMS" == pushNotificationLink?.type
            },
            rsRepository.get()
        ) { _, _, openMoreMenuFirst ->
            if (openMoreMenuFirst) {
                // The more menu is opened only when the action's third argument is true, and
                // always before the teams hub.
                navigator.openContent(CoreContent.Type.MORE_MENU)
            }
            onboardingFlowManager.isPermissionRequested = true
            teamsHubOpener.openTeamsHub()
        }
}
