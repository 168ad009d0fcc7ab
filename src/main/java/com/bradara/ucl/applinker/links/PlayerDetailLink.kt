/*
 * Contributes the player-detail deep link, which opens a player's detail for one competition.
 * Universal links must carry the "competitionSlug", "type" and "playerId" groups and pass
 * matchesUrl(), while pushes match on type alone. PLAYER_DETAIL serves both as the link type and
 * as the destination and push type that the matchers check.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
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
class PlayerDetailLink {

    @Provides
    @IntoSet
    fun makeLink(
      playerDetailOpener: PlayerDetailOpener,
      rsRepositoryProvider: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
      108,
      PLAYER_DETAIL,
      CoreContent.Type.PLAYER_DETAIL,
      {
        it?.destination == PLAYER_DETAIL &&
            it.groupNameValues.containsKey("competitionSlug") &&
            it.groupNameValues.containsKey("type") &&
            it.groupNameValues.containsKey("playerId") &&
            it.matchesUrl()
      },
      {
        it?.type == PLAYER_DETAIL
      },
      rsRepositoryProvider.get(),
      { appLinkerOutput, trackingParams, _ ->
        val competitionIdPart = appLinkerOutput.competitionId
        // A push gives the player id in its "id" param and a universal link in its "playerId"
        // group. A missing key gives null, which is handed to the opener as it is.
        val playerId = when (appLinkerOutput) {
          is PushNotificationAppLinkerOutput -> appLinkerOutput.pushNotificationLink
            .params["id"] as String?
          is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink
            .groupNameValues["playerId"] as String?
        }
        onboardingFlowManager.isPermissionRequested = true
        // The list holds a single PlayerDetailParams with the link's competition id and its other
        // two fields null.
        playerDetailOpener.openPlayerDetailForTeam(playerId, arrayListOf(PlayerDetailParams(competitionIdPart, null, null)))
      }
    )

    companion object {
        private const val PLAYER_DETAIL: String = "PLAYER_DETAIL"
    }
}
