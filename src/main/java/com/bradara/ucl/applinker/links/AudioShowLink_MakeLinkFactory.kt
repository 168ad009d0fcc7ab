/*
 * Builds the audio-show AnyAppLink. A universal link needs destination "AUDIOSHOW", a
 * competitionSlug path param and isValid. A push link only needs type "AUDIOSHOW"; a null link
 * fails because null never equals the string. openAction ignores the output and tracking params.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class AudioShowLink_MakeLinkFactory : Factory<AppLink> {
    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(
            audioShowLink: AudioShowLink,
            navigator: Navigator,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager,
            homeOpener: HomeOpener,
        ): AnyAppLink {
            // openAction marks the permission as requested, then calls homeOpener.open(false)
            // before navigator.openAudioShow(), so the audio show is opened after home.
            return AnyAppLink(
                order = 107,
                type = "AUDIOSHOW",
                contentType = CoreContent.Type.RADIO,
                universalLinkMatcher = { link ->
                    link != null &&
                        link.destination == "AUDIOSHOW" &&
                        link.pathParams.containsKey("competitionSlug") &&
                        link.isValid()
                },
                pushLinkMatcher = { link ->
                    "AUDIOSHOW" == link?.type
                },
                rsRepository = rsRepository.get(),
                openAction = { _, _, _ ->
                    onboardingFlowManager.isPermissionRequested = true
                    homeOpener.open(false)
                    navigator.openAudioShow()
                },
            )
        }
    }
}
