package com.bradara.android.core.hilt

import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.theme.compose.themeFromCompetitionId
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

/**
 * The compose theme and the drawable resources of one competition. Both are looked up the first
 * time they are read, by the theme identifiers of [competition].
 */
class CompetitionTheme(
    private val themeProvider: ThemeProvider,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val competition: String,
) {

    /** Season the theme was made for, when the caller named one. */
    var seasonYear: String? = null
        private set

    /** Competition phase the theme was made for, when the caller named one. */
    var phase: ThemeCompetitionPhase? = null
        private set

    val theme: Theme by lazy { themeProvider.themeFromCompetitionId(competition) }

    val resources: CoreUiResources by lazy {
        resourcesProvider.forThemeIdentifier(
            themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(competition)
        )
    }

    interface Factory {
        fun create(competitionId: String): CompetitionTheme

        /** The theme of a competition in a given season and phase. */
        fun create(competitionId: String, seasonYear: String?, phase: ThemeCompetitionPhase?): CompetitionTheme =
            create(competitionId).also {
                it.seasonYear = seasonYear
                it.phase = phase
            }
    }
}
