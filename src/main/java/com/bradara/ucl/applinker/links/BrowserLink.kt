/*
 * Adds one app link to the injected set of app links: a link whose destination or type is
 * "BROWSER" is handed to the link helper, after going to the home screen if the app was in the
 * background.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class BrowserLink {

    /**
     * The provided link joins the multibound set of AppLink instead of being a single binding.
     */
    @Provides
    @IntoSet
    fun makeLink(
        linkHelper: Lazy<LinkHelper>, rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager, navigator: Navigator): AppLink {
      // Either check is enough for a match, and a null link matches neither; the repository is
      // resolved here at provide time.
      return AnyAppLink(1001, "BROWSER", null,
        { link -> link?.destination == "BROWSER" },
        { link -> link?.type == "BROWSER" },
        rsRepository.get(),
        { output, _, fromBackground ->
          // Links opened from the background start from the home screen.
          if (fromBackground) {
            navigator.openContent(CoreContent.Type.HOME)
          }
          onboardingFlowManager.isPermissionRequested = true
          // The link helper is resolved only once a link is handled.
          linkHelper.get().open(output)
        })
    }
}
