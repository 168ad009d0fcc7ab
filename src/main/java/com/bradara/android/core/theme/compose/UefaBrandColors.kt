/*
 * Holds one brand palette of primary, secondary, tertiary, accent, alternate accent and
 * interaction colors as an immutable value.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

/**
 * Each of the 21 colors defaults to defaultColor, so a caller passes only the colors it sets.
 * Being a data class, two palettes compare equal by value, and copy() derives a variant.
 */
data class UefaBrandColors(
    val primary01: Color = defaultColor,
    val primary02: Color = defaultColor,
    val primary03: Color = defaultColor,
    val primary04: Color = defaultColor,
    val secondary01: Color = defaultColor,
    val secondary02: Color = defaultColor,
    val secondary03: Color = defaultColor,
    val secondary04: Color = defaultColor,
    val tertiary01: Color = defaultColor,
    val tertiary02: Color = defaultColor,
    val tertiary03: Color = defaultColor,
    val tertiary04: Color = defaultColor,
    val accent01: Color = defaultColor,
    val accent02: Color = defaultColor,
    val accent03: Color = defaultColor,
    val accentAlt01: Color = defaultColor,
    val accentAlt02: Color = defaultColor,
    val accentAlt03: Color = defaultColor,
    val interaction: Color = defaultColor,
    val interactionCompl: Color = defaultColor,
    val interactionHighContrast: Color = defaultColor
)
