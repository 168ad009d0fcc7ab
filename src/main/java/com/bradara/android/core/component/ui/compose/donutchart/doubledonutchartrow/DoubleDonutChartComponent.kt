/*
 * Lays out one full-width row of donut charts. The left small chart sits at its own size, and a
 * column takes all the remaining width. That column stacks a secondary-colour label above the
 * second small chart, with both centred horizontally. DoubleDonutChartComponent reads only the
 * three fields of DoubleDonutChartRowData and keeps no state, and the preview feeds it fixed
 * sample values.
 */
package com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallComponent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DoubleDonutChartComponent(
    data: DoubleDonutChartRowData,
) {
    // The weighted column absorbs all the width left after the left chart, so the horizontal
    // arrangement has no spare space to place. CenterVertically centres the left chart against the
    // column's combined label-and-chart height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DonutChartSmallComponent(data.leftChart)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = data.centerText,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.label,
            )
            // The chart held in rightChart is drawn inside the column under the label, not as a
            // separate child of the row.
            DonutChartSmallComponent(data.rightChart)
        }
    }
}

@Preview
@Composable
private fun DoubleDonutChartRowComponentPreview() {
    DoubleDonutChartComponent(
        data = DoubleDonutChartRowData(
            leftChart = DonutChartSmallData(
                donutChartData = DonutChartItemData(
                    percentage = 50f,
                    color = UefaTheme.colors.chart.primary,
                ),
                displayText = "50%",
            ),
            rightChart = DonutChartSmallData(
                donutChartData = DonutChartItemData(
                    percentage = 50f,
                    color = UefaTheme.colors.chart.secondary,
                ),
                displayText = "50%",
            ),
            centerText = "Stats label",
        )
    )
}
