/*
 * Dagger factory that builds the top scorer AppLink itself, at order 119 and with content type
 * TOPSCORER. It matches universal links whose destination is "TOP_SCORER" and push links of type
 * "TOP_SCORER". Opening it takes the competition id from the linker output, can navigate to the
 * more menu first, sets the onboarding flag and opens the top scorer screen for that competition.
 * The RSRepository Lazy is resolved once, while the link is built.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import timber.log.Timber

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class TopScorerLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        throw NullPointerException()
    }

    companion object {
        /**
         * The universal matcher checks only the destination, with no parameter or URL check, so
         * any universal link with destination "TOP_SCORER" matches.
         */
        @JvmStatic
        fun makeLink(
            topScorerLink: TopScorerLink,
            navigator: Navigator,
            rsRepository: Lazy<RSRepository>,
            onboardingFlowManager: OnboardingFlowManager,
            topScorerOpener: TopScorerOpener
        ): AnyAppLink = AnyAppLink(
            order = 119,
            type = "TOP_SCORER",
            contentType = CoreContent.Type.TOPSCORER,
            universalLinkMatcher = { it?.destination == "TOP_SCORER" },
            pushLinkMatcher = { "TOP_SCORER" == it?.type },
            rsRepository = rsRepository.get(),
            openAction = { output, _, openMoreMenuFirst ->
                Timber.a("Open Top Scorer from links")
                val competitionId = output.competitionId
                if (openMoreMenuFirst) {
                    // Runs only when openMoreMenuFirst is true, and always before openTopScorer.
                    navigator.navigateTo(CoreContent.Type.MORE_MENU)
                }
                onboardingFlowManager.isPermissionRequested = true
                topScorerOpener.openTopScorer(competitionId)
            }
        )
    }
}
