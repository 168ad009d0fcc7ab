/*
 * Holds the predictor's extra theme colors, which the shared Colors type carries through its
 * Custom slot. Every field has a default, so a theme sets only the colors it needs.
 */
package com.bradara.gaminghub.predictor.core.theme

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors

/**
 * List fields default to empty lists, and single colors default to Transparent, Black or
 * Unspecified, so any unset color either draws nothing or is left for the caller to resolve.
 */
data class CustomColors(
    val splash: Color = Color.Transparent,
    val cardGradient: List<Color> = listOf(),
    val cardMainShadowTint: Color = Color.Black,
    val cardShadowOnPitchTint : Color = Color.Transparent,
    val booster: Color = Color.Transparent,
    val boosterCompl: Color = Color.Transparent,
    val perfect: List<Color> = listOf(),
    val highlight: List<Color> = listOf(),
    val alert: List<Color> = listOf(),
    val bgCardLeagues: Color = Color.Unspecified,
    val bgCardNotifications: Color = Color.Unspecified,
    val leaderboardIconTint: Color = Color.Unspecified,
    val leaderboardHighlight: List<Color> = listOf(),
) : Colors.Custom
