/*
 * Bracket-specific theme colors plugged into the shared Colors.Custom slot, read back through a
 * typed accessor.
 */
package com.bradara.gaminghub.bracket.core.theme

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors

data class CustomColors(
    val splash: Color = Color.Transparent,
    val cardGradient: List<Color>? = null,
    val connector: Color = Color.Transparent,
    val selected: Color = Color.Transparent,
    val groupStatusBackground: Color = Color.Unspecified,
    val winnerPlaceholder: Color? = null,
) : Colors.Custom

/**
 * Throws ClassCastException if the theme's custom colors are another type.
 */
fun Colors.custom(): CustomColors {
    return custom as CustomColors
}
