/*
 * Finds at most one competition, other than the current one, whose onboarding info prompt should
 * be shown, and passes it to a callback. The steps run in order: the trigger flag, the candidate
 * search, the content and logo lookup, then building InfoPromptFragmentData. If any piece is
 * missing, the method returns early, leaves preferences unchanged and does not call onSet.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.InfoPromptFragmentData
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.presentation.config.IHomeFeedPreferences
import com.bradara.feature.homefeed.presentation.models.InfoPromptData
import javax.inject.Inject

class CompetitionInfoPrompUiService @Inject constructor(
    private val preferences: IHomeFeedPreferences,
    private val rsRepository: RSRepository,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionSwitcher: CompetitionSwitcher,
    private val themeProvider: ThemeProvider,
) {
    /**
     * onSet is called at most once for each call, synchronously, and only when every lookup below
     * succeeds.
     */
    fun initCompetitionInfoPrompt(onSet: Function1<InfoPromptData, Unit>) {
        val shouldTriggerInfoPrompt = preferences.getShouldTriggerPrompt()
        // This preference flag gates the whole search; when it is false, no remote settings are
        // read.
        if (!shouldTriggerInfoPrompt) {
            return
        }
        // These stored values are compared with competitionCode, not competitionId, in the filter
        // below.
        val alreadyPromptedCodes = preferences.getAlreadyPromptedCompetitionIds()
        // First competition other than the current one with an enabled, not yet shown info prompt
        val relevantInfoPromptCompetiton = (rsRepository.getCompetitionsForContent(CoreContent.Type.COMPETITION_SWITCHER, null) as Iterable<Competition>)
            .asSequence()
            .filter { it.competitionCode != competitionSwitcher.getCompetition().competitionCode }
            .filter { rsRepository.getContentByType(CoreContent.Type.ONBOARDING, it.competitionId)?.infoPrompt?.enabled == true }
            .filter { !alreadyPromptedCodes.contains(it.competitionCode) }
            .firstOrNull()
        // For a current code A and candidates A, B and C, where B's prompt is enabled but B was
        // already prompted and C's prompt is enabled and new, C is chosen. Its onboarding content
        // is fetched again here to reach the info prompt.
        val onboardingContent = if (relevantInfoPromptCompetiton != null) rsRepository.getContentByType(CoreContent.Type.ONBOARDING, relevantInfoPromptCompetiton.competitionId) else null
        val infoPrompt = onboardingContent?.infoPrompt
        if (relevantInfoPromptCompetiton == null || infoPrompt == null) {
            return
        }
        val competitionCode = relevantInfoPromptCompetiton.competitionCode
        // The logo comes from the chosen competition's resources.
        val promptImage = (resourcesProvider.getCompetitionResources(competitionCode, null, null) as CoreUiResources).competitionLogoId()
        // The theme, by contrast, comes from the current competition's onboarding allowedTheme,
        // which may be null.
        val currentOnboardingContent = rsRepository.getContentByType(CoreContent.Type.ONBOARDING, competitionSwitcher.getCompetition().competitionId)
        val allowedTheme = currentOnboardingContent?.allowedTheme
        val fragmentContent = infoPrompt.content
        if (fragmentContent == null) {
            return
        }
        val localizedTitle = LanguageHelper.getLocalizedStringMap(fragmentContent.title)
        val description = LanguageHelper.getLocalizedStringMap(fragmentContent.description)
        val callToAction = LanguageHelper.getLocalizedStringMap(fragmentContent.cta)
        val infoPromptFragmentData = InfoPromptFragmentData.create(localizedTitle, description, callToAction, promptImage)
        // A null result from create stops the method here, before any preference is changed.
        if (infoPromptFragmentData == null) {
            return
        }
        // clearPrompt and then updatePrompt with the chosen code both run before onSet, so both
        // have finished by the time the callback receives the data.
        preferences.clearPrompt()
        preferences.updatePrompt(relevantInfoPromptCompetiton.competitionCode)
        onSet.invoke(InfoPromptData(themeProvider.themeForPhase(allowedTheme), infoPromptFragmentData))
    }
}
