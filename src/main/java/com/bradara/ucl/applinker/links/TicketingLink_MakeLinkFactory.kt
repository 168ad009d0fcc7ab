/*
 * Supplies the ticketing app link through the static makeLink, the only path on which this factory
 * yields a link. A universal link is accepted when its destination is TICKETING, it carries a
 * competitionSlug param and its URL matches; a push notification needs only the TICKETING type,
 * and a null one is rejected by the safe call. Handling passes the output's competition id
 * straight to the ticketing opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class TicketingLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        // No providers are held, so resolving the dependencies always fails
        DoubleCheck.a(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            instance: TicketingLink,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager,
            ticketingOpener: TicketingOpener
        ): AnyAppLink =
            AnyAppLink(
                124,
                "TICKETING",
                CoreContent.Type.TICKETING,
                { universalLink ->
                    universalLink != null &&
                        universalLink.destination == "TICKETING" &&
                        universalLink.params.containsKey("competitionSlug") &&
                        universalLink.matchesUrl()
                },
                { pushNotificationLink ->
                    "TICKETING" == pushNotificationLink?.type
                },
                rsRepository.get()
            ) { output, _, _ ->
                val competitionId = output.competitionId
                // Permission is marked as requested before the ticketing screen is opened, and
                // nothing in this handler clears it again.
                onboardingFlowManager.isPermissionRequested = true
                ticketingOpener.open(competitionId)
            }
    }
}
