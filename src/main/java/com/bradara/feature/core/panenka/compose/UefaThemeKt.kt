/*
 * Holds the theme composition local and the functions that pick a theme. UefaTheme provides a
 * theme to its content, and the themeFor functions turn competition or phase data into an
 * identifier and resolve it through the ThemeProvider.
 */
@file:JvmName("UefaThemeKt")

package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val defaultTheme = Theme()

/**
 * A static local, so changing the provided theme recomposes the whole provided content, not only
 * its readers; with no provider above, it gives defaultTheme.
 */
val LocalTheme = staticCompositionLocalOf { defaultTheme }

@Composable
fun UefaTheme(
    theme: Theme = Theme(),
    content: @Composable () -> Unit,
) = CompositionLocalProvider(LocalTheme provides theme, content = content)

fun ThemeProvider.themeForPhase(
    phaseId: String?,
    phase: ThemeCompetitionPhase? = null,
): Theme = resolveTheme(themeIdentifierProvider.identifierForPhase(phaseId, null, phase))

fun ThemeProvider.themeForCompetition(
    competitionId: String,
    stageId: String?,
    phase: ThemeCompetitionPhase?,
): Theme =
    resolveTheme(
        themeIdentifierProvider.identifierForCompetition(
            competitionId = competitionId,
            stageId = stageId,
            phase = phase,
        ),
    )

/**
 * [themeForCompetition] with the provider given as the first argument, the form most screens call;
 * without a competition it gives the theme [themeForPhase] picks for no code.
 */
@JvmName("themeForCompetitionOf")
fun themeForCompetition(
    themeProvider: ThemeProvider,
    competitionId: String?,
    seasonYear: String? = null,
    competitionPhase: ThemeCompetitionPhase? = null,
): Theme =
    if (competitionId == null) {
        // A null competition falls back to the phase lookup with no phase id, still passing the
        // competition phase.
        themeProvider.themeForPhase(null, competitionPhase)
    } else {
        // seasonYear is passed in as the stageId of the identifier lookup.
        themeProvider.themeForCompetition(competitionId, seasonYear, competitionPhase)
    }
