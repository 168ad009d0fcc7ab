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
    override fun createCompetitionTheme(
        competitionId: String,
        phaseCode: String,
        phaseType: ThemeCompetitionPhase,
    ): CompetitionTheme {
        val singletonCImpl = provider.singletonCImpl
        return CompetitionTheme(
            singletonCImpl.themeProviderProvider.get(),
            singletonCImpl.uefaUiResourcesProviderProvider.get(),
            competitionId,
            phaseCode,
            phaseType,
        )
    }
}
