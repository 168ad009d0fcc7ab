/*
 * Builds the draw app link: an AnyAppLink with id 117, name "DRAW" and content type DRAW. Its
 * handler reads a round id and season from a push notification's data map or a universal link's
 * params, and falls back to the configured current season. It may reset to the home screen, flags
 * onboarding permission, then opens draw detail for the round or for the closest draw.
 */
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
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DrawLink_MakeLinkFactory : Factory<AppLink> {

  override fun get(): AppLink {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun makeDrawLink(instance: DrawLink, navigator: Navigator,
        rsRepository: Lazy<RSRepository>, onboardingFlowManager: OnboardingFlowManager,
        drawDetailOpener: DrawDetailOpener): AnyAppLink {
      // The first predicate needs a non-null link with destination "DRAW", a "competitionSlug"
      // parameter and a passing isValid(); the && chain stops at the first failed check.
      return AnyAppLink(117, "DRAW", CoreContent.Type.DRAW,
        { link ->
          link != null && link.destination == "DRAW" &&
            link.params.containsKey("competitionSlug") && link.isValid()
        },
        { link -> link?.getType() == "DRAW" },
        rsRepository.get(),
        { output, _, fromBackground ->
          val competitionId = output.competitionId
          // This when has no else, so it compiles only because these two output types cover every
          // case; a missing key gives null, but a non-String value would throw ClassCastException.
          val roundId = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["id"] as String?
            is UniversalLinkAppLinkerOutput -> output.link.params["roundId"] as String?
          }
          // Without a season in the link, the configured current season is used.
          val season = when (output) {
            is PushNotificationAppLinkerOutput -> output.link.data["seasonYear"] as String?
            is UniversalLinkAppLinkerOutput -> output.link.params["seasonYear"] as String?
          } ?: UefaCoreConfiguration.get().currentSeason
          // Links opened from the background start from the home screen.
          if (fromBackground) {
            navigator.navigateTo(CoreContent.Type.HOME)
          }
          // Set on every handled draw link, after any home navigation and before the detail opens.
          onboardingFlowManager.isPermissionRequested = true
          // A known round opens that round, otherwise the closest draw is shown.
          val params = if (roundId != null) {
            // Example: a roundId of "R1" with no seasonYear gives Round("R1", currentSeason,
            // competitionId).
            DrawDetailFragmentParams(DrawDetailFragmentParams.Round(roundId, season, competitionId))
          } else {
            // closestDraw is passed by name, so the other constructor parameters keep their
            // defaults.
            DrawDetailFragmentParams(
              closestDraw = DrawDetailFragmentParams.ClosestDraw(season, competitionId))
          }
          drawDetailOpener.open(params)
        })
    }
  }
}
