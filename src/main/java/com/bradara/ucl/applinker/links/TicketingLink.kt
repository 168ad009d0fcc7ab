/*
 * Contributes the ticketing deep link: universal links need the "TICKETING" destination, a
 * "competitionSlug" group and a matching URL, while pushes need only the "TICKETING" type. The
 * action hands the link's competition id to the ticketing opener without switching the app's
 * current competition.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.TicketingOpener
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
class TicketingLink {

    /**
     * Order 124 and TICKETING as content type are passed positionally, ahead of the two matchers,
     * the repository and the open action.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        ticketingOpener: TicketingOpener
    ): AppLink =
        AnyAppLink(
            124,
            "TICKETING",
            CoreContent.Type.TICKETING,
            { universalLink ->
                universalLink != null &&
                    universalLink.destination == "TICKETING" &&
                    universalLink.groupNameValues.containsKey("competitionSlug") &&
                    universalLink.matchesUrl()
            },
            { pushNotificationLink ->
                "TICKETING" == pushNotificationLink?.type
            },
            rsRepository.get()
        ) { output, _, _ ->
            val competitionId = output.competitionId
            onboardingFlowManager.isPermissionRequested = true
            ticketingOpener.open(competitionId)
        }
}
