/*
 * Carries the chart items and three strings that SingleDonutChartRowComponent shows; as a plain
 * class, its instances compare by identity, not by field values.
 */
package com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

class SingleDonutChartRowData(
    val donutDisplayText: String,
    val leftDisplayText: String,
    val chartItems: List<DonutChartItemData>,
    val rightDisplayText: String,
)
