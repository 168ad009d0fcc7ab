package com.bradara.android.core.hilt

import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.theme.compose.themeFromCompetitionId
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.themeForCompetition
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The compose theme and the drawable resources of one competition. Both are looked up the first
 * time they are read, by the theme identifiers of [competition]. Made by [Factory], which Dagger
 * provides wherever it is injected.
 */
class CompetitionTheme @AssistedInject constructor(
    private val themeProvider: ThemeProvider,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val panenkaThemeProvider: com.bradara.feature.core.panenka.compose.ThemeProvider,
    @Assisted("competition") val competition: String,
    /** Season the theme was made for, when the caller named one. */
    @Assisted("seasonYear") val seasonYear: String?,
    /** Competition phase the theme was made for, when the caller named one. */
    @Assisted val phase: ThemeCompetitionPhase?,
) {

    val theme: Theme by lazy { themeProvider.themeFromCompetitionId(competition) }

    /** The same competition's theme in the feature modules' model, for the views built with it. */
    val panenka: com.bradara.feature.core.panenka.compose.Theme by lazy {
        themeForCompetition(panenkaThemeProvider, competition, seasonYear, phase)
    }

    val resources: CoreUiResources by lazy {
        resourcesProvider.forThemeIdentifier(
            themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competition)
        )
    }

    @AssistedFactory
    interface Factory {
        /** The theme of a competition, in a given season and phase when named. */
        fun create(
            @Assisted("competition") competitionId: String,
            @Assisted("seasonYear") seasonYear: String? = null,
            phase: ThemeCompetitionPhase? = null,
        ): CompetitionTheme

        /**
         * The theme of a second-level screen (a detail screen opened from a competition's screens):
         * the competition's theme in the given season and phase.
         */
        fun makeSecondLevelTheme(
            competitionId: String,
            seasonYear: String?,
            phase: ThemeCompetitionPhase?,
        ): CompetitionTheme = create(competitionId, seasonYear, phase)
    }
}
