/*
 * Provides the Dagger Factory for the poll-games AppLink. proxyMakeLink builds the link from an
 * explicit PollGamesLink instance, and that instance's pollTypes drive push matching. Opening
 * reads the poll type and phase from a push or universal link and resolves the URL phase through
 * rsRepository.competitionInfoList. It then sends competitionId and phase to GameOpener for POTW
 * or goal polls.
 */
package com.bradara.ucl.applinker.links

import android.content.Context
import android.os.Bundle
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.gaminghub.gotw.GotwGameIds
import com.bradara.gaminghub.potw.PotwGameIds
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import timber.log.Timber

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PollGamesLink_MakeLinkFactory(
) : Factory<AppLink> {
  override fun get(): AppLink = throw NullPointerException()

  companion object {
    // Every dependency comes in as a parameter. The module instance is needed only for the
    // pollTypes check in the push matcher.
    @JvmStatic
    fun proxyMakeLink(
      instance: PollGamesLink,
      rsRepository: RSRepository,
      appContext: Context,
      onboardingFlowManager: OnboardingFlowManager,
      gameOpener: GameOpener,
    ): AnyAppLink = AnyAppLink(
        100,
        "POLLGAMES",
        CoreContent.Type.POLLGAMES,
        { it?.destination == "POLLGAMES" }, { it?.type in instance.pollTypes },
        rsRepository,
        openAction = { output, trackingParams, coreContent ->
          val type = when (output) {
            is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["type"]
            is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["pollType"]
          }?.replace("/", "")
          val competitionId = output.competitionId
          onboardingFlowManager.isPermissionRequested = true

          val phase = when (output) {
            is UniversalLinkAppLinkerOutput -> {
              val competitionSlug = output.universalLink.groupNameValues["competitionSlug"]
              // The phase is the first key in the competition's competitionSlugsByPhase whose list
              // contains the URL slug. It is null when no competition has this id or no list holds
              // the slug.
              rsRepository.competitionInfoList.firstOrNull{it.competitionId == competitionId}?.competitionSlugsByPhase?.firstNotNullOfOrNull {
                  entry ->
                if(entry.value.any{it == competitionSlug}){
                  entry.key
                }else null
              }
            }
            is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["phase"]
          }

          if (type != null && competitionId.isNotEmpty()) {
            // Player and goal type names from both push params and URL groups share the same two
            // branches. Anything else becomes UNKNOWN.
            val pollType = when(type){
              "POLLS_POTW","player-of-the-week" -> PollInfo.Type.POTW
              "POLLS_GOTW","goal-of-the-week","goal-of-the-tournament","goal-of-the-round" -> PollInfo.Type.GOT
              else -> PollInfo.Type.UNKNOWN
            }
            // The game receives competitionId and a phase that may be null under fixed keys.
            val bundle = Bundle().apply {
              putString("competitionId", competitionId)
              putString("phase", phase)
            }
            // UNKNOWN reaches the empty else branch, so nothing is opened or logged.
            when (pollType) {
              PollInfo.Type.POTW -> {
                Timber.d("Opening $type from link")
                gameOpener.open(PotwGameIds.forCompetition(competitionId), bundle)
              }
              PollInfo.Type.GOT -> {
                Timber.d("Opening $type from link")
                gameOpener.open(GotwGameIds.forCompetition(competitionId), bundle)
              }
              else -> {}
            }
          }
        },
      )
  }
}
