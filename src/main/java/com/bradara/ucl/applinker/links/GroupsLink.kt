/*
 * Builds the groups app link, which matches groups universal links and push notifications. When it
 * runs, it sets the onboarding permission flag, switches the app to the link's competition and
 * opens the standings screen. The competition is looked up in the core configuration's
 * distribution from the output's competition id before the switch.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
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
class GroupsLink {

  /**
   * Calling get() on the lazy repository creates it as soon as this provider runs, not on first
   * use. A universal link needs destination "GROUPS", a "competitionSlug" group and a true
   * matchesUrl(). A push link needs only type "GROUPS".
   */
  @Provides
  @IntoSet
  fun makeLink(
    navigator: Navigator,
    rsRepository: Lazy<RSRepository>,
    appCompetitionSetter: AppCompetitionSetter,
    onboardingFlowManager: OnboardingFlowManager,
    standingsOpener: StandingsOpener,
  ): AppLink = AnyAppLink(
    114,
    "GROUPS",
    CoreContent.Type.STANDINGS,
    { link: UniversalLink? ->
      link?.destination == "GROUPS" && link.groupNameValues.containsKey("competitionSlug") && link.matchesUrl()
    },
    { link: PushNotificationLink? -> "GROUPS" == link?.type },
    rsRepository.get(),
  ) { output: AppLinkerOutput, _: TrackingParams?, _: Boolean ->
    val competition = UefaCoreConfiguration.findCompetitionInDistribution(output.competitionId)
    onboardingFlowManager.isPermissionRequested = true
    // The competition is switched before navigation, so the standings screen opens for the linked
    // competition.
    appCompetitionSetter.switchCompetition(competition)
    // This action ignores the shouldNavigate flag, so standings open every time it runs.
    navigator.openContent(CoreContent.Type.STANDINGS)
  }
}
