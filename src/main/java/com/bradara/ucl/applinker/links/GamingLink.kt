/*
 * Builds the gaming app link, which reacts to gaming universal links and push notifications. Its
 * action takes a game id from either kind of output and searches the remote settings for the
 * fantasy bracket game type that uses that id in any competition. It separately checks whether the
 * id is enabled for a switchable competition. Enabled games open in the app, either as the fantasy
 * screen or as the more menu followed by the game itself. Otherwise the link's url, if there is
 * one, opens in an external viewer, with a custom tab as the fallback.
 */
package com.bradara.ucl.applinker.links

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.homefeed.presentation.utils.getFantasyBracketTypes
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class GamingLink {

  /**
   * Adds one AppLink to the injected set. A universal link must have destination "GAMING" and both
   * the "lang" and "gameId" groups, though the action reads only "gameId". A push link matches on
   * type "GAMING" alone.
   */
  @Provides
  @IntoSet
  fun makeLink(
    rsRepository: RSRepository,
    linkHelper: Lazy<LinkHelper>,
    navigator: Navigator,
    onboardingFlowManager: OnboardingFlowManager,
    gameOpener: GameOpener,
  ): AppLink = AnyAppLink(
    101,
    "GAMING",
    CoreContent.Type.GAMING_HUB,
    { link: UniversalLink? ->
      link?.destination == "GAMING" && link.groupNameValues.containsKey("lang") &&
          link.groupNameValues.containsKey("gameId")
    },
    { link: PushNotificationLink? -> "GAMING" == link?.type },
    rsRepository,
  ) { output: AppLinkerOutput, _: TrackingParams?, _: Boolean ->
    val gameId = when (output) {
      is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["gameId"]
      is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["gameId"]
    }?.replace("/", "")
    // Slashes are stripped before this check, so "abc/" becomes "abc". A missing id ends the
    // action with no navigation and no change to the onboarding state.
    if (gameId != null) {
      // Finds the game type whose configured game id matches the linked one
      val type = rsRepository.getAllCompetitions().firstNotNullOfOrNull { competition ->
        getFantasyBracketTypes()
          .map { gameType ->
            gameType to rsRepository.getContent(gameType, competition.competitionId)?.gameId
          }
          .firstOrNull { it.second == gameId }
          ?.first
      }
      // The game is supported only if it is enabled for one of the switchable competitions
      val isEnabled = rsRepository.getCompetitionsForContent(CoreContent.Type.COMPETITION_SWITCHER, null)
        .any { competition ->
          getFantasyBracketTypes()
            .mapNotNull { gameType ->
              val content = rsRepository.getContent(gameType, competition.competitionId)
              // Only content whose enabled flag is exactly true counts, so null content or a null
              // flag leaves the game out.
              if (content?.enabled == true) content.gameId else null
            }
            .contains(gameId)
        }
      // This is set on both the in-app and browser paths, before any navigation starts.
      onboardingFlowManager.isPermissionRequested = true
      if (isEnabled) {
        Timber.d("Open $type from link")
        // A null type, which happens when no competition maps the id to a game type, takes the
        // else branch like any non-fantasy game.
        when (type) {
          CoreContent.Type.FANTASY -> navigator.openContent(CoreContent.Type.FANTASY)
          else -> {
            navigator.openContent(CoreContent.Type.MORE_MENU)
            gameOpener.open(gameId, null)
          }
        }
      } else {
        Timber.d("Game not enabled/supported, opening in browser")
        // Universal links read the fallback url from urlParams rather than groupNameValues. If no
        // url is found, the link does nothing further.
        val url = when (output) {
          is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["url"]
          is UniversalLinkAppLinkerOutput -> output.universalLink.urlParams["url"]
        }
        if (url != null) {
          try {
            navigator.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // Tracking runs only when startActivity returns normally, so opening the url in a
            // custom tab is not tracked as an outbound link.
            GlobalTrackerHelper.Click.trackOutboundLink(null, url)
          } catch (e: ActivityNotFoundException) {
            linkHelper.get().openInCustomTab(url, null)
          }
        }
      }
    }
  }
}
