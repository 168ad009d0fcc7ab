/*
 * Gives a static way to build the groups AppLink from a GroupsLink module instance the caller
 * supplies. The navigator, lazy repository, competition setter, onboarding manager and standings
 * opener are passed to the module unchanged and in the same order.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GroupsLink_MakeLinkFactory : Factory<AppLink> {
  public override fun `get`(): AppLink = throw NullPointerException()

  public companion object {
    // JvmStatic lets Java callers invoke this on the class itself instead of through Companion.
    @JvmStatic
    public fun makeLink(
      module: GroupsLink,
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
      appCompetitionSetter: AppCompetitionSetter,
      onboardingFlowManager: OnboardingFlowManager,
      standingsOpener: StandingsOpener,
    ): AppLink = module.makeLink(navigator, rsRepository, appCompetitionSetter,
        onboardingFlowManager, standingsOpener)
  }
}
