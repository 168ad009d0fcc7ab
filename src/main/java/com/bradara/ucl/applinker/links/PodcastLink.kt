/*
 * Contributes the podcast deep link: a universal link needs the "PODCAST" destination, a
 * "competitionSlug" group and a matching URL, while a push needs only the "PODCAST" type. The
 * action resolves the link's competition within the distribution, makes it the app's current
 * competition and then opens the podcast screen.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.ucl.applinker.AppLink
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
class PodcastLink {

    @Provides
    @IntoSet
    fun makeLink(
      podcastOpener: PodcastOpener,
      appCompetitionSetter: AppCompetitionSetter,
      rsRepositoryProvider: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
      123,
      PODCAST,
      CoreContent.Type.PODCAST,
      { it?.destination == PODCAST && (it.groupNameValues.containsKey(COMPETITION_SLUG)) && it.matchesUrl() },
      { it?.type == PODCAST },
      rsRepositoryProvider.get(),
      { idsContainer, trackingParams, _ ->
        val competitionIdPart = idsContainer.competitionId
        // open() takes no competition, so the competition is made current first. switchCompetition
        // stores its code in preferences, sets it in the core configuration and notifies the
        // switcher's subscribers, all before the podcast screen opens.
        val competition = UefaCoreConfiguration.findCompetitionInDistribution(competitionIdPart)
        onboardingFlowManager.isPermissionRequested = true
        appCompetitionSetter.switchCompetition(competition)
        podcastOpener.open()
      }
    )

    companion object {
        private const val PODCAST: String = "PODCAST"

        private const val COMPETITION_SLUG: String = "competitionSlug"
    }
}
