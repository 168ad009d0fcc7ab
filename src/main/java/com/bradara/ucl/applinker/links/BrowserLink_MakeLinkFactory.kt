/*
 * Builds the browser app link: an AnyAppLink with id 1001 and name "BROWSER" that matches a link
 * whose destination or type is "BROWSER". Its handler may first reset to the home screen, then
 * flags onboarding permission as requested and hands the output to the link helper.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BrowserLink_MakeLinkFactory : Factory<AppLink> {

  override fun get(): AppLink {
    DoubleCheck.a(null)
    DoubleCheck.a(null)
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun makeBrowserLink(instance: BrowserLink,
        linkHelper: Lazy<LinkHelper>, rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager, navigator: Navigator): AnyAppLink {
      // Both predicates return false for a null link, because null?.destination or null?.getType()
      // compared with "BROWSER" is false.
      return AnyAppLink(1001, "BROWSER",
        { link -> link?.destination == "BROWSER" },
        { link -> link?.getType() == "BROWSER" },
        rsRepository.get(),
        { output, _, fromBackground ->
          // Links opened from the background start from the home screen.
          if (fromBackground) {
            navigator.navigateTo(CoreContent.Type.HOME)
          }
          onboardingFlowManager.isPermissionRequested = true
          // Through Lazy, the link helper is obtained only when a link is handled, while
          // rsRepository is obtained when the link is built.
          linkHelper.get().open(output)
        })
    }
  }
}
