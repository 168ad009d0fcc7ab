/*
 * Builds a donut chart with a legend list from one list of legend items. Each item gives both a
 * slice (percentage and color) and a legend row (label, color dot and value), so slices and rows
 * share colors and order. The optional header item supplies the chart's value and display text.
 * When it is null, both are null.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleComponent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData

@Composable
fun DonutChartWithListLegend(
    modifier: Modifier = Modifier,
    item: LabelValueItem?,
    donutSlicesModels: List<ChartLegendItem>,
) {
    // An empty list renders nothing at all, not even the Box that carries the modifier.
    if (donutSlicesModels.isEmpty()) return

    val donutChartData = DonutChartSubtitleData(
        donutChartData =
        DonutChartBigData(
            dataList = donutSlicesModels.map { DonutChartItemData(it.percentage, it.color) },
            valueDisplayText = item?.value,
            displayText = item?.label,
        ),
        listSubtitles = donutSlicesModels.map {
            SingleDataRowData(
                text = it.displayText,
                circleColor = it.color,
                rightText = it.displayValue,
            )
        },
    )

    // The caller's modifier is applied to this wrapping Box, not to the subtitle component inside
    // it.
    Box(modifier = modifier) {
        DonutChartSubtitleComponent(donutChartData)
    }
}
