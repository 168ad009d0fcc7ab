/*
 * Contributes the Top Scorer entry to the injected set of AppLink instances, built through
 * AnyAppLink with order 119. A link matches when its destination or push type equals TOP_SCORER.
 * Opening reads the competition id from the output and hands it to the top scorer opener.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class TopScorerLink {

    /**
     * The universal matcher checks the destination alone, so no competitionSlug group or
     * matchesUrl check applies here; a null link gives false.
     */
    @Provides
    @IntoSet
    fun makeLink(
        navigator: Navigator,
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        topScorerOpener: TopScorerOpener
    ): AppLink = AnyAppLink(
        order = 119,
        type = "TOP_SCORER",
        contentType = CoreContent.Type.TOPSCORER,
        universalLinkMatcher = { it?.destination == "TOP_SCORER" },
        pushLinkMatcher = { "TOP_SCORER" == it?.type },
        rsRepository = rsRepository.get(),
        openAction = { output, _, openMoreMenuFirst ->
            Timber.d("Open Top Scorer from links")
            val competitionId = output.competitionId
            if (openMoreMenuFirst) {
                // Runs only when the third argument is true, and before the permission flag and
                // the top scorer open, so the More menu is navigated to first.
                navigator.openContent(CoreContent.Type.MORE_MENU)
            }
            onboardingFlowManager.isPermissionRequested = true
            topScorerOpener.openTopScorer(competitionId)
        }
    )
}
