/*
 * Holds the navigation bar and bottom navigation background colours, both defaulting to
 * defaultColor.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

data class UefaComponentColors(
    val navigationBar: Color = defaultColor,
    val bottomNavigationBg: Color = defaultColor,
)
