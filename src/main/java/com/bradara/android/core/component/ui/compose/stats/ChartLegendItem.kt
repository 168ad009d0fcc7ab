/*
 * Holds one donut slice's share and color plus its legend row's texts.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.ui.graphics.Color

data class ChartLegendItem(
    val percentage: Float,
    val color: Color,
    val displayText: String,
    val displayValue: String,
)
