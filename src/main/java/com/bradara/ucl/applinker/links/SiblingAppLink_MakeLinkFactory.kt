/*
 * Provides the Dagger Factory entry for the sibling-app AppLink. proxyMakeLink calls
 * findSiblingApp on the given SiblingAppLink instance, once to match a universal link's "url"
 * parameter and again when opening. Push links never match, and rsRepository is resolved from its
 * Lazy when the link is built.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SiblingAppLink_MakeLinkFactory(
) : Factory<AppLink> {
  override fun get(): AppLink = throw NullPointerException()

  companion object {
    // Both lambdas capture the instance, so matching and opening use the same slug lookup against
    // the packages installed at the time of each call.
    @JvmStatic
    fun proxyMakeLink(
      instance: SiblingAppLink,
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
      siblingAppHelper: SiblingAppHelper,
    ): AnyAppLink = AnyAppLink(
        0, "", universalLinkMatcher = { universalLink ->
          val url = universalLink?.urlParams?.get("url")
          val siblingApp = instance.findSiblingApp(siblingAppHelper, url)
          !url.isNullOrEmpty() && !siblingApp.isNullOrEmpty()
        }, pushLinkMatcher = { false }, rsRepository.get(), openAction = {
          output, trackingParams, coreContent ->
          val url = (output as UniversalLinkAppLinkerOutput).universalLink.urlParams["url"]
          val siblingApp = instance.findSiblingApp(siblingAppHelper, url)
          onboardingFlowManager.isPermissionRequested = true
          if (!siblingApp.isNullOrEmpty() && !url.isNullOrEmpty()) {
            // This runs only when both a package and a non-empty url are found at open time. A
            // sibling app uninstalled after matching leads to no navigation.
            navigator.openUrlWithTitle(siblingApp, url)
          }
        },
        )
  }
}
