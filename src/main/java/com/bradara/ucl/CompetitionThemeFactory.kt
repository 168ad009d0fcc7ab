package com.bradara.ucl

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.ActivityCImpl

/**
 * Builds a new CompetitionTheme on each call. Only the theme and resource providers come from the
 * singleton graph; the rest are the caller's arguments.
 */
class CompetitionThemeFactory(private val provider: ActivityCImpl.SwitchingProvider) :
    CompetitionTheme.Factory {
    /**
     * competitionId, seasonYear and phase vary per call. The theme providers and UI resources are
     * fetched from the singleton component each time a theme is created.
     */
    override fun create(
        competitionId: String,
        seasonYear: String?,
        phase: ThemeCompetitionPhase?,
    ): CompetitionTheme {
        val singletonCImpl = provider.singletonCImpl
        return CompetitionTheme(
            singletonCImpl.providesComposeThemeProvider.get(),
            singletonCImpl.providesCoreUiResourcesProvider.get(),
            singletonCImpl.provideThemeProvider.get(),
            competitionId,
            seasonYear,
            phase,
        )
    }
}
