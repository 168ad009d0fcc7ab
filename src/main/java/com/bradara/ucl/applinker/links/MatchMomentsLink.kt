/*
 * Contributes the match-moments deep link, which opens the video player for a competition and a
 * video subtype. Universal links must carry the "competitionSlug" and "type" groups and pass
 * matchesUrl(), while pushes match on type alone. The subtype comes from the push's subType or
 * from the link's "type" group.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class MatchMomentsLink {

    /**
     * The arguments are positional: order 113, the type string, the content type, the
     * universal-link matcher, the push matcher, the repository and the open action.
     */
    @Provides
    @IntoSet
    fun makeLink(
      videosOpener: VideosOpener,
      rsRepository: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager
    ): AppLink = AnyAppLink(
        113,
        "MATCH_MOMENTS",
        CoreContent.Type.VIDEOS,
        { universalLink: UniversalLink? ->
        universalLink?.destination == "MATCH_MOMENTS" &&
            universalLink.groupNameValues.containsKey("competitionSlug") &&
            universalLink.groupNameValues.containsKey("type") && universalLink.matchesUrl()
    }, { pushNotificationLink: PushNotificationLink? ->
        "MATCH_MOMENTS" == pushNotificationLink?.type
    }, rsRepository.get(), { it, _, _ ->
    
        val competitionId = it.competitionId
    
        val type = when(it) {
            is PushNotificationAppLinkerOutput -> it.pushNotificationLink.subType
            is UniversalLinkAppLinkerOutput -> {
                // Any "type" value containing "matchday-moments" becomes "moments", so
                // "matchday-moments-all" gives "moments". Any other value, such as "goals", is
                // passed on unchanged, and a missing key gives null.
                if ((it.universalLink.groupNameValues["type"] as String?)?.contains("matchday-moments") == true) {
                    "moments"
                } else {
                    it.universalLink.groupNameValues["type"] as String?
                }
            }
        }
    
        onboardingFlowManager.isPermissionRequested = true
    
        videosOpener.openVideoPlayer(VideoPlayerParams(competitionId = competitionId, subtype = type))
    })
}
