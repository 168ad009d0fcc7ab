/*
 * Dagger factory that builds the user profile AppLink at order 104. It can be reached only by push
 * links of type "USER_PROFILE", because its universal matcher always returns false. Opening it
 * sets the onboarding flag and opens the profile for the competition id taken from the linker
 * output.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UserProfileLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.lazy<Provider<RSRepository>, RSRepository>(null)
        throw NullPointerException()
    }

    companion object {
        /**
         * Unlike the other links here, no contentType is passed, so AnyAppLink's default value for
         * that parameter applies.
         */
        @JvmStatic
        fun makeLink(
            userProfileLink: UserProfileLink,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager,
            profileOpener: ProfileOpener
        ): AnyAppLink = AnyAppLink(
            order = 104,
            type = "USER_PROFILE",
            // never matched by universal links
            universalLinkMatcher = { false },
            pushLinkMatcher = { "USER_PROFILE" == it?.type },
            rsRepository = rsRepository.get(),
            openAction = { output, _, _ ->
                val competitionId = output.competitionId
                onboardingFlowManager.isPermissionRequested = true
                profileOpener.open(competitionId)
            }
        )
    }
}
