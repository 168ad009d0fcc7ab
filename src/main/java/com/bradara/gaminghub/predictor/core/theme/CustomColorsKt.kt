@file:JvmName("CustomColorsKt")

package com.bradara.gaminghub.predictor.core.theme

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.ui.shared.theme.core.Colors

/**
 * Unchecked cast: throws ClassCastException unless the theme's custom colors are a CustomColors.
 */
fun Colors.custom(): CustomColors = custom as CustomColors

// A gradient needs at least two stops, so a single color is doubled.
fun CustomColors.gradientPerfect(): List<Color> = if (perfect.size == 1) listOf(
    perfect[0], perfect[0]
) else perfect
