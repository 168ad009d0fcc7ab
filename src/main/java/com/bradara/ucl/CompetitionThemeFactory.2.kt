package com.bradara.ucl

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

internal class CompetitionThemeFactory(
    val provider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : CompetitionTheme.Factory {
    /**
     * sourceCode, stage and phase vary per call. The theme provider and UI resources are fetched
     * from the singleton component each time a theme is created.
     */
    override fun create(
        sourceCode: String,
        stage: String,
        phase: ThemeCompetitionPhase
    ): CompetitionTheme = CompetitionTheme(
        themeProvider = provider.singletonC.themeProviderFactory.get() as ThemeProvider,
        uefaUiResourcesProvider = provider.singletonC.uefaUiResourcesProvider.get() as UefaUiResourcesProvider,
        sourceCode = sourceCode,
        stage = stage,
        phase = phase
    )
}
