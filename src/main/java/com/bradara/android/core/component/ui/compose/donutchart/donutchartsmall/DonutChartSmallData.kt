/*
 * Holds the input for the small donut chart: exactly one slice and a required label.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

data class DonutChartSmallData(
    val donutChartData: DonutChartItemData,
    val displayText: String,
)
