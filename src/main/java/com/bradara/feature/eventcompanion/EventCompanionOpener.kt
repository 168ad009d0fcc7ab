package com.bradara.feature.eventcompanion

import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment

interface EventCompanionOpener {

    /**
     * openFrom has no default and comes after defaulted parameters, so callers that skip the
     * optional ids must pass it by name.
     */
    fun openEventCompanion(
        competitionId: String,
        preSelectedCityId: String? = null,
        matchId: String? = null,
        selectedTab: String? = null,
        openFrom: String
    )

    fun openHub(args: EventCompanionArgs)
    fun openOnboarding(args: OnBoardingArgs)
    fun openHubFromDeeplink(args: EventCompanionArgs)

    fun createHubFragment(args: EventCompanionArgs): EventCompanionComposeFragment
    fun createOnboardingFragment(args: OnBoardingArgs): EventCompanionOnboardingComposeFragment
}
