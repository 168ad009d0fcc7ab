package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class DrawLink {

    @Provides
    @IntoSet
    fun makeLink(
    navigator: Navigator,
            rsRepository: Lazy<RSRepository>, onboardingFlowManager: OnboardingFlowManager,
            drawDetailOpener: DrawDetailOpener): AppLink {
          // A universal link matches only with a "competitionSlug" parameter and when matchesUrl() holds;
          // a push link only needs type "DRAW". A null link never matches.
          return AnyAppLink(117, "DRAW", CoreContent.Type.DRAW,
            { link ->
              link != null && link.destination == "DRAW" &&
                link.groupNameValues.containsKey("competitionSlug") && link.matchesUrl()
            },
            { link -> link?.type == "DRAW" },
            rsRepository.get(),
            { output, _, fromBackground ->
              val competitionId = output.competitionId
              // The round id key differs by source: "id" in push data, "roundId" in link params. A
              // missing key gives null, but a non-string value throws ClassCastException. The when has
              // no else, so every output type must be listed.
              val roundId = when (output) {
                is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["id"] as String?
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["roundId"] as String?
              }
              // Without a season in the link, the configured current season is used.
              val season = when (output) {
                is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["seasonYear"] as String?
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["seasonYear"] as String?
              } ?: UefaCoreConfiguration.current.currentSeason
              // Links opened from the background start from the home screen.
              if (fromBackground) {
                navigator.openContent(CoreContent.Type.HOME)
              }
              onboardingFlowManager.isPermissionRequested = true
              // A known round opens that round, otherwise the closest draw is shown.
              val params = if (roundId != null) {
                DrawDetailFragmentParams(DrawDetailFragmentParams.Round(roundId, season, competitionId))
              } else {
                DrawDetailFragmentParams(
                  closestDraw = DrawDetailFragmentParams.ClosestDraw(season, competitionId))
              }
              drawDetailOpener.open(params)
            })
        }
}
