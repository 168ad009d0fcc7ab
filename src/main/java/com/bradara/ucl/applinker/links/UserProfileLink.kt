/*
 * Contributes a push-only profile link with order 104 to the injected AppLink set: a push of type
 * USER_PROFILE sets the permission flag, then opens the profile for the output's competition id.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.ProfileOpener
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
class UserProfileLink {

    /**
     * No contentType is passed, so AnyAppLink's default value for it applies; rsRepository is
     * resolved from Lazy when the link is built, not when it opens.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        profileOpener: ProfileOpener
    ): AppLink = AnyAppLink(
        order = 104,
        type = "USER_PROFILE",
        // never matched by universal links
        universalLinkMatcher = { false },
        pushLinkMatcher = { "USER_PROFILE" == it?.type },
        rsRepository = rsRepository.get(),
        openAction = { output, _, _ ->
            val competitionId = output.competitionId
            onboardingFlowManager.isPermissionRequested = true
            profileOpener.openProfile(competitionId)
        }
    )
}
