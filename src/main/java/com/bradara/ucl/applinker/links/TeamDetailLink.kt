/*
 * Contributes the team-detail app link to the set of AppLink instances in the singleton component
 * through a Hilt module. A universal link is accepted only when its named groups include
 * competitionSlug, pageType and id and its URL matches, while a push notification only needs the
 * TEAM_DETAIL type. Handling resolves a team id from whichever source arrived and opens that
 * club's detail screen.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class TeamDetailLink {

    /**
     * IntoSet adds this link to a multibound set instead of binding AppLink directly, so several
     * link modules can contribute side by side.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        clubDetailOpener: ClubDetailOpener,
        onboardingFlowManager: OnboardingFlowManager
    ): AppLink =
        AnyAppLink(
            109,
            "TEAM_DETAIL",
            CoreContent.Type.TEAM_DETAIL,
            { universalLink ->
                universalLink != null &&
                    universalLink.destination == "TEAM_DETAIL" &&
                    universalLink.groupNameValues.containsKey("competitionSlug") &&
                    universalLink.groupNameValues.containsKey("pageType") &&
                    universalLink.groupNameValues.containsKey("id") &&
                    universalLink.matchesUrl()
            },
            { pushNotificationLink ->
                "TEAM_DETAIL" == pushNotificationLink?.type
            },
            rsRepository.get()
        ) { output, _, _ ->
            val competitionId = output.competitionId
            // The id comes from the push parameters or from the URL's named groups; a push
            // notification without an id yields null.
            val teamId = when (output) {
                is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["id"]
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["id"]
            }
            onboardingFlowManager.isPermissionRequested = true
            // With no id the handler only sets the permission flag and opens nothing.
            if (teamId != null) {
                clubDetailOpener.open(teamId, competitionId, false)
            }
        }
}
