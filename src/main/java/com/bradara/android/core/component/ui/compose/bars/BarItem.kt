/*
 * Holds one bar's percentage value together with the color to paint it.
 */
package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.ui.graphics.Color

data class BarItem(
    val percentage: Float,
    val color: Color
)
