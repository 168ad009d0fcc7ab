/*
 * Resets the activity when another competition is chosen. It clears cached view models, rethemes
 * for the new competition, records it in the global configuration, resets the poll user id,
 * redisplays content, clears the spectator card and reloads sponsors. It then picks one follow-up:
 * a pending deeplink, a highlighted home tab when no onboarding gender is stored, or the
 * onboarding flow for that gender.
 */
package com.bradara.ucl.ui

import android.view.MenuItem
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager

class CompetitionSwitcherListener(private val activity: MainActivity) :
    (Competition) -> Unit {
    override fun invoke(competition: Competition) {
        with(activity) {
            // Clearing the store first means view models for the previous competition are dropped
            // and built again on their next lookup.
            viewModelStore.clear()
            themeProvider.updateThemeIdentifiers(competitionThemeMapper.themeIdsFor(competition, null, null))
            UefaCoreConfiguration.current.switcherCompetition = competition
            // Falls back to the fixed id when there is no home content or it has no
            // relevancyClientId.
            pollService.userId = rsRepository.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"
            displayContent {}
            spectatorCards.get().clearCard()
            sponsorsService.loadSponsors()
            // Property read kept for the getter's side effects
            onboardingFlowManager

            val selectedGenderPrefValue = OnboardingFlowManager.resolveOnboardingGender(activity)
            val isPendingDeeplink = UclPreferences.getDefaultPreferences(activity)
                .getBoolean("PREF_COMING_FROM_DEEPLINK", false)
            // A pending deeplink wins over the onboarding check, so the gender value is ignored
            // while that preference is true.
            when {
                isPendingDeeplink -> handlePendingIntent()
                selectedGenderPrefValue == null -> {
                    val homeMenuItem: MenuItem = binding.bottomNavigation.menu.children.firstOrNull {
                        it.itemId == CoreContent.Type.HOME.menuEntryId()
                    } ?: return
                    bottomNavigationController.updateMenuItemIcon(binding.bottomNavigation, homeMenuItem, true)
                }
                else -> onboardingFlowManager.startFlow(lifecycleScope, selectedGenderPrefValue)
            }
        }
    }
}
