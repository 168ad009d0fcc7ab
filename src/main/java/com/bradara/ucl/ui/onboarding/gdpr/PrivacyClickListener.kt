/*
 * Handles the two clicks on the privacy consent screen, choosing its behavior by the Opener it was
 * built with. ANY opens the privacy policy article. FINISH stores acceptance, shows the spinner,
 * opens the home feed and then continues either through deep-link data or the onboarding flow.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.view.View
import androidx.core.content.edit
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.onboarding.OnboardingAction

internal class PrivacyClickListener(
    private val fragment: OnboardingGdprScreenFragment,
    private val opener: Opener
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opener) {
            Opener.ANY -> {
                val articleDetailOpener = fragment.articleDetailOpener
                val builder = ArticleDetailParams.Builder()
                // The tag is the GDPR content's privacyPolicyTag, or an empty string when that
                // content or tag is null.
                builder.tag = SettingsHelper.getCompetitionSettings(null)
                    .getContentByType(CoreContent.Type.GDPR)
                    ?.privacyPolicyTag.orEmpty()
                builder.showHeader = true
                builder.hideBanner = true
                builder.displayBottomBar = false
                builder.competitionId = UefaCoreConfiguration.current.fallbackCompetition.competitionId
                // When build() returns null, no article is opened.
                builder.build()?.let { articleDetailOpener.open(it) }
            }

            Opener.FINISH -> {
                // Acceptance is written before navigation starts.
                UclPreferences.getDefaultPreferences(view.context).edit {
                    putBoolean("PREF_HAS_ACCEPTED_PRIVACY", true)
                }

                fragment.showLoadingSpinner()
                fragment.homeOpener.openHomeFeed(false)

                // also returns the non-null data, so the onboarding flow moves on from consent only
                // when there is no deep link.
                fragment.extraParams?.deepLinkData
                    ?.also { fragment.deepLinkResolver.get().resolveDeeplinkData(it) }
                    ?: fragment.onboardingFlowManager.handleAction(OnboardingAction.NEXT_FROM_CONSENT)
            }
        }
    }

    /**
     * Selects which branch of onClick runs.
     */
    enum class Opener {
        ANY,
        FINISH
    }
}
