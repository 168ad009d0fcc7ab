/*
 * Adds the audio show link to the injected set of AppLinks. It matches a universal link with
 * destination "AUDIOSHOW", a competitionSlug group and a matching URL, or a push of type
 * "AUDIOSHOW". Opening it ignores the link's contents. It shows the home feed and then starts the
 * stream on the current activity.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.MainActivity
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class AudioShowLink {

    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        homeOpener: HomeOpener,
    ): AppLink {
        // The stream starts only when the navigator's activity is a MainActivity; any other
        // activity is skipped by the safe cast, leaving just the home feed shown.
        return AnyAppLink(
            order = 107,
            type = "AUDIOSHOW",
            contentType = CoreContent.Type.RADIO,
            universalLinkMatcher = { link ->
                link != null &&
                    link.destination == "AUDIOSHOW" &&
                    link.groupNameValues.containsKey("competitionSlug") &&
                    link.matchesUrl()
            },
            pushLinkMatcher = { link ->
                "AUDIOSHOW" == link?.type
            },
            rsRepository = rsRepository.get(),
            openAction = { _, _, _ ->
                onboardingFlowManager.isPermissionRequested = true
                homeOpener.openHomeFeed(false)
                navigator.provideActivityScope { (it as? MainActivity)?.playStream() }
            },
        )
    }
}
