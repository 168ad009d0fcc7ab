/*
 * Navigation bar and bottom navigation colours; no role getter in UefaColors reads them.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaComponentColors(
    val navigationBar: Color,
    val bottomNavigationBg: Color,
)
