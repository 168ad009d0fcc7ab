/*
 * Holds the input for the big donut chart: its slices plus two optional centre texts.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartbig

import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

data class DonutChartBigData(
    val dataList: List<DonutChartItemData>,
    val valueDisplayText: String?,
    val displayText: String?,
)
