package com.bradara.feature.eventcompanion

import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment

interface EventCompanionOpener {

    /**
     * Opens the venue and city map of the competition, optionally at a city, a place, a search
     * term or a place category.
     */
    fun openMap(
        competitionId: String,
        cityName: String?,
        placeId: String?,
        searchTerm: String?,
        category: String?,
    )

    fun openHub(args: EventCompanionArgs)
    fun openOnboarding(args: OnBoardingArgs)
    fun openHubFromDeeplink(args: EventCompanionArgs)

    fun createHubFragment(args: EventCompanionArgs): EventCompanionComposeFragment
    fun createOnboardingFragment(args: OnBoardingArgs): EventCompanionOnboardingComposeFragment
}
