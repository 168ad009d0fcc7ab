/*
 * Picks the theme identifiers for a request and builds a new CoreUiResources from them through
 * createCoreUiResources, so every call yields a fresh locator-backed instance. The default path
 * maps the competition that CompetitionSwitcher currently reports; the other paths hand their
 * three arguments to the mapper or use a given list after filtering.
 */
package com.bradara.theme.di

import android.content.Context
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper

class CoreUiResourcesProvider(
    private val context: Context,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionThemeMapper: CompetitionThemeMapper,
) : UefaUiResourcesProvider<CoreUiResources> {

    override fun getDefaultResources(): CoreUiResources {
        // Only the current competition is mapped; name and phase are passed as null.
        val themeIds = competitionThemeMapper.themeIdsFor(competitionSwitcher.getCompetition(), null, null)
        return createCoreUiResources(context, themeIds)
    }

    override fun getCompetitionResources(
        code: String?,
        name: String?,
        phase: ThemeCompetitionPhase?,
    ): CoreUiResources {
        val themeIds = competitionThemeMapper.themeIdsForCode(code, name, phase)
        return createCoreUiResources(context, themeIds)
    }

    override fun getPhaseResources(
        code: String?,
        name: String?,
        phase: ThemeCompetitionPhase?,
    ): CoreUiResources {
        // Same inputs as getCompetitionResources, but mapped through themeIdsForName instead of
        // themeIdsForCode.
        val themeIds = competitionThemeMapper.themeIdsForName(code, name, phase)
        return createCoreUiResources(context, themeIds)
    }

    override fun loadFromList(list: List<*>): CoreUiResources {
        // An empty list never reaches the locator; it yields the default competition's resources
        // instead.
        val themeIds = list.filterIsInstance<String>()
        // Filtering happens before the emptiness check, so a list holding only non-String items,
        // for example listOf(1, null), also takes the default path.
        return if (themeIds.isEmpty()) {
            getDefaultResources()
        } else {
            createCoreUiResources(context, themeIds)
        }
    }
}
