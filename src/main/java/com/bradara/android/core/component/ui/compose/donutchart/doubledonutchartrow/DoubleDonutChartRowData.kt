/*
 * Holds the two small charts and the label that DoubleDonutChartComponent lays out; as a plain
 * class, its instances compare by identity.
 */
package com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow

import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData

class DoubleDonutChartRowData(
    val leftChart: DonutChartSmallData,
    val rightChart: DonutChartSmallData,
    val centerText: String,
)
