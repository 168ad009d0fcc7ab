/*
 * Adds the MATCHES_DRAWS AppLink to the AppLink set. Universal links need destination
 * MATCHES_DRAWS, a competitionSlug group and a matching URL. Pushes need only type MATCHES_DRAWS.
 * Opening is delegated to MatchesDrawsOpenAction, which gets the onboarding manager and matches
 * opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class MatchesDrawsLink {

    /**
     * RSRepository arrives as Lazy but is resolved at once when the link is built.
     */
    @Provides
    @IntoSet
    fun makeLink(
      rsRepositoryProvider: Lazy<RSRepository>,
      matchesOpener: MatchesOpener,
      onboardingFlowManager: OnboardingFlowManager,
    ): AppLink = AnyAppLink(
      112,
      MATCHES_DRAWS,
      CoreContent.Type.MATCHES_DRAWS,
      { it?.destination == MATCHES_DRAWS && it.groupNameValues.containsKey(COMPETITION_SLUG) && it.matchesUrl() },
      { it?.type == MATCHES_DRAWS },
      rsRepositoryProvider.get(),
      MatchesDrawsOpenAction(onboardingFlowManager, matchesOpener)
    )

    /**
     * MATCHES_DRAWS serves as the link name, the universal destination and the push type alike.
     */
    companion object {
        private const val MATCHES_DRAWS: String = "MATCHES_DRAWS"

        private const val COMPETITION_SLUG: String = "competitionSlug"
    }
}
