/*
 * Contributes the player ranking link, through a Hilt provider, into the singleton set of AppLink.
 * It matches a universal link with destination PLAYER_RANKING, a competitionSlug group and a
 * matching URL, or an input typed PLAYER_RANKING. Handling resolves the competition from the
 * output's competition id, marks the onboarding permission as requested, reads an optional tab
 * value, switches the app competition and calls navigateBack on the ranking opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class PlayerRankingLink {

    /**
     * RSRepository is taken from the Lazy when this provider runs, not when a link is handled.
     */
    @Provides
    @IntoSet
    fun makeLink(
      appCompetitionSetter: AppCompetitionSetter,
      playerRankingOpener: PlayerRankingOpener,
      rsRepositoryProvider: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
      121,
      PLAYER_RANKING,
      CoreContent.Type.PLAYER_RANKING,
      { it?.destination == PLAYER_RANKING && (it.groupNameValues.containsKey(COMPETITION_SLUG)) && it.matchesUrl() },
      { it?.type == PLAYER_RANKING },
      rsRepositoryProvider.get(),
      { idsContainer, trackingParams, isCompetitionPickerFlow ->
        val competitionIdPart = idsContainer.competitionId
        val competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionIdPart)
        onboardingFlowManager.isPermissionRequested = true
    
        // The tab comes from the push params or from the universal link groups under the same key;
        // neither matcher requires it, so null is expected, and a value that is not a String makes
        // the cast throw.
        val tabParam = when (idsContainer) {
          is PushNotificationAppLinkerOutput ->
            idsContainer.pushNotificationLink.params[TAB] as String?
          is UniversalLinkAppLinkerOutput ->
            idsContainer.universalLink.groupNameValues[TAB] as String?
        }
    
        when (tabParam) {
          "ranking" -> Unit
          "tactical-analysis" -> Unit
          "how-it-works" -> Unit
          "in-the-zone" -> Unit
          null -> Unit
          else -> Unit
        }
    
        appCompetitionSetter.switchCompetition(competition)
        playerRankingOpener.navigateBack()
      }
    )

    companion object {
        private const val PLAYER_RANKING: String = "PLAYER_RANKING"

        private const val COMPETITION_SLUG: String = "competitionSlug"

        private const val TAB: String = "tab"
    }
}
