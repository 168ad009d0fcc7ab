/*
 * Contributes one AppLink to the Hilt singleton-scoped set that sends "HOME" universal links and
 * "HOME" push notifications to the home feed. A universal link matches only when its destination
 * is "HOME", it has a competitionSlug group value and matchesUrl() holds. The handler looks up the
 * competition from the output's id, switches the app to it, sets the onboarding permission flag
 * and then opens the home feed without notification-permission validation.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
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
class HomeLink {

    @Provides
    @IntoSet
    fun makeLink(
      setter: AppCompetitionSetter,
      rsRepository: Lazy<RSRepository>,
      flowManager: OnboardingFlowManager,
      opener: HomeOpener,
    ): AppLink =
      AnyAppLink(
        universalLinkMatcher = { universalLink ->
          universalLink?.destination == "HOME" &&
              universalLink.groupNameValues.containsKey("competitionSlug") &&
              universalLink.matchesUrl()
        },
        pushLinkMatcher = { notification -> "HOME" == notification?.type },
        order = 1000,
        type = "HOME",
        rsRepository = rsRepository.get(),
        contentType = CoreContent.Type.HOME,
      ) { output, _, _ ->
        val competition = UefaCoreConfiguration.findCompetitionInDistribution(output.competitionId)
        setter.switchCompetition(competition)
        // The flag is set before the feed opens, and false is passed on the next line, so this
        // route never triggers the notification-permission check.
        flowManager.isPermissionRequested = true
        opener.openHomeFeed(false)
      }
}
