/*
 * Opens the matches screen for a matched matches/draws link, after marking the onboarding
 * permission as requested.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager

/**
 * This is implemented as a function type, so an instance can be passed directly as the AnyAppLink
 * open action.
 */
class MatchesDrawsOpenAction(
        private val onboardingFlowManager: OnboardingFlowManager,
        private val matchesOpener: MatchesOpener
): (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {

    override fun invoke(appLinkerOutput: AppLinkerOutput,
                        trackingParams: TrackingParams?,
                        firstOpenerLoading: Boolean) {

        // The permission flag is set, then matches open for the output's competition id, the same
        // way on first and later loads.
        onboardingFlowManager.isPermissionRequested = true
        val competitionId = appLinkerOutput.competitionId
        matchesOpener.openMatches(competitionId)
    }
}
