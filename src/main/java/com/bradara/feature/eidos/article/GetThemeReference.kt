/*
 * Wraps a view model as a three-argument function that returns the theme for a competition, season
 * year and phase, so its theme lookup can be passed around as a plain function value.
 */
package com.bradara.feature.eidos.article

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.themeForCompetition
import kotlin.jvm.internal.FunctionReferenceImpl

internal final class GetThemeReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, ArticleDetailScreenViewModel::class.java, "getTheme", "getTheme(Ljava/lang/String;Ljava/lang/String;Lcom/bradara/feature/core/panenka/compose/ThemeCompetitionPhase;)Lcom/bradara/feature/core/panenka/compose/Theme;", 0), Function3<String, String?, ThemeCompetitionPhase?, Any?> {
    public final override fun invoke(competitionId: String, seasonYear: String?, competitionPhase: ThemeCompetitionPhase?): Theme {
        // The bound receiver must be an ArticleDetailScreenViewModel; any other object throws
        // ClassCastException here.
        return themeForCompetition((receiver as ArticleDetailScreenViewModel).themeProvider, competitionId, seasonYear, competitionPhase)
    }
}
