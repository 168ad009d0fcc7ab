/*
 * Holds one bar row's label, value text, fill value and optional icon resource.
 */
package com.bradara.android.core.component.ui.compose.stats

data class HorizontalBarChartItem(
    val label: String,
    val valueDisplayString: String,
    val percentageValue: Float,
    val icon: Int?,
)
