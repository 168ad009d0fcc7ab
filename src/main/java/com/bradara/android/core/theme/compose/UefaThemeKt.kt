/*
 * Declares the composition locals that UefaTheme reads and the composable that fills all three
 * from one Theme. ThemeProvider extensions turn a competition code or id into a Theme by fetching
 * identifiers from themeIdentifierProvider() and passing them to forIdentifier.
 */
@file:JvmName("UefaThemeKt")

package com.bradara.android.core.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * As static locals, supplying a new value recomposes the whole provided content, not only the
 * readers.
 */
val LocalColors = staticCompositionLocalOf { defaultColors() }

/**
 * The default typography builds its own defaultSizes() instance, separate from the LocalSizes
 * default.
 */
val LocalTypography = staticCompositionLocalOf { defaultTypography(defaultSizes()) }

val LocalSizes = staticCompositionLocalOf { defaultSizes() }

@Composable
fun UefaTheme(theme: Theme = DefaultThemeProvider, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColors provides theme.colors,
        LocalTypography provides theme.typography,
        LocalSizes provides theme.sizes,
        content = content,
    )
}

fun ThemeProvider.themeFromCompetitionCode(competitionCode: String?): Theme {
    val themeIdentifiers = themeIdentifierProvider().themeIdentifiersForCompetitionCode(competitionCode)
    return forIdentifier(themeIdentifiers)
}

/**
 * Unlike the code variant, this takes a non-null id, although the provider accepts null.
 */
fun ThemeProvider.themeFromCompetitionId(competitionId: String): Theme {
    val themeIdentifiers = themeIdentifierProvider().themeIdentifiersForCompetitionId(competitionId)
    return forIdentifier(themeIdentifiers)
}
