/*
 * Contributes one video AppLink to a Dagger multibound set of AppLink. Universal links match when
 * the destination is VIDEO, the competitionSlug and videoId groups are present and the URL
 * matches; push links match on type VIDEO. Opening a link sets the onboarding permission flag and
 * reads the video id from the push params "id" or the universal link group "videoId". A logged-out
 * user whose push sub type names a DeepLink.SubType gets the highlights login; anyone else gets
 * the video player. Universal links carry no sub type, so they always reach the player, and a null
 * video id opens nothing.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class VideoLink {
    /**
     * rsRepository.get() runs while the set is being built, so the lazy repository is resolved at
     * provision time, not when a link is opened.
     */
    @Provides
    @IntoSet
    fun makeLink(rsRepository: Lazy<RSRepository>, onboardingFlowManager: OnboardingFlowManager, videosOpener: VideosOpener): AppLink =
        AnyAppLink(
            order = 118,
            type = "VIDEO",
            contentType = CoreContent.Type.VIDEOS,
            universalLinkMatcher = { link ->
                link != null && link.destination == "VIDEO"
                        && link.groupNameValues.containsKey("competitionSlug")
                        && link.groupNameValues.containsKey("videoId")
                        && link.matchesUrl()
            },
            pushLinkMatcher = { "VIDEO" == it?.type },
            rsRepository = rsRepository.get(),
            openAction = { output, trackingParams, _ ->
                val packageName = output.competitionId
                onboardingFlowManager.isPermissionRequested = true

                // Only push notifications carry a deep link sub type.
                val subType = (output as? PushNotificationAppLinkerOutput)?.pushNotificationLink?.subType
                val videoId = when (output) {
                    is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["id"] as String?
                    is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["videoId"] as String?
                }
                if (!IdpHelper.isUserLoggedIn() && DeepLink.SubType.values().map { it.name }.contains(subType)) {
                    // Logged-out users whose push sub type is a known deep link sub type get the
                    // highlights login for the video with that sub type; a null video id opens
                    // nothing.
                    videoId?.let { videosOpener.openHighlightsLogin(packageName, it, null, subType) }
                } else videoId?.let {
                    // The player opens with singleVideoMode false, and the output's competition id
                    // is passed as competitionId.
                    val videoPlayerParams = VideoPlayerParams(
                        videoId = it,
                        singleVideoMode = false,
                        competitionId = packageName
                    )

                    videosOpener.openVideoPlayer(videoPlayerParams)
                }
            }
        )

    companion object
}
