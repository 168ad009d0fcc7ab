/*
 * Gives a static way to build the history AppLink from a HistoryLink module instance the caller
 * supplies. The two hub openers, onboarding manager, navigator and lazy repository are passed to
 * the module unchanged and in the same order, so each call produces its own link with its own
 * season state.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class HistoryLink_MakeLinkFactory : Factory<AppLink> {
  public override fun `get`(): AppLink = throw NullPointerException()

  public companion object {
    // JvmStatic lets Java callers invoke this on the class itself instead of through Companion.
    @JvmStatic
    public fun makeLink(
      module: HistoryLink,
      historyHubOpener: HistoryHubOpener,
      historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener,
      onboardingFlowManager: OnboardingFlowManager,
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
    ): AppLink = module.makeLink(historyHubOpener, historySeasonHubSwapperOpener,
        onboardingFlowManager, navigator, rsRepository)
  }
}
