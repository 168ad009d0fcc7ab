/*
 * Gives a static way to build the gaming AppLink from a GamingLink module instance the caller
 * supplies. The repository, lazy link helper, navigator, onboarding manager and game opener are
 * passed to the module unchanged and in the same order.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GamingLink_MakeLinkFactory : Factory<AppLink> {
  public override fun `get`(): AppLink = throw NullPointerException()

  public companion object {
    // JvmStatic lets Java callers invoke this on the class itself instead of through Companion.
    @JvmStatic
    public fun makeLink(
      module: GamingLink,
      rsRepository: RSRepository,
      linkHelper: Lazy<LinkHelper>,
      navigator: Navigator,
      onboardingFlowManager: OnboardingFlowManager,
      gameOpener: GameOpener,
    ): AppLink = module.makeLink(rsRepository, linkHelper, navigator, onboardingFlowManager,
        gameOpener)
  }
}
