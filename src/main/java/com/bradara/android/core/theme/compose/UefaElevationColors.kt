/*
 * Holds the background and three numbered elevation colours. All of them default to defaultColor
 * until a theme passes real values.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

data class UefaElevationColors(
    val background: Color = defaultColor,
    val elevation01: Color = defaultColor,
    val elevation02: Color = defaultColor,
    val elevation03: Color = defaultColor,
)
