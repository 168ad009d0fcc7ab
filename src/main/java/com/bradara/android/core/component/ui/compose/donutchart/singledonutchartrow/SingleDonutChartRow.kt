/*
 * Draws one full-width row with a text value at each end and a fixed-size donut chart between
 * them, with a label stacked over the chart's centre. SingleDonutChartRowComponent passes
 * chartItems straight to DonutChartComponent and shows the three strings in Text elements, keeping
 * no state of its own. The preview supplies two equal 50f items as sample data.
 */
package com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SingleDonutChartRowComponent(
    data: SingleDonutChartRowData,
) {
    // Both side texts carry weight 1f, so they split evenly the width left after the 123dp box,
    // and SpaceBetween has no leftover space to distribute. On a 360dp row, each text gets (360 -
    // 123) / 2 = 118.5dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = data.leftDisplayText,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body,
        )
        // The donut label is drawn over the centre of the chart
        Box(
            modifier = Modifier
                .width(123.dp)
                .height(123.dp)
                .padding(UefaTheme.sizes.spacing.regular),
            contentAlignment = Alignment.Center,
        ) {
            // The box padding shrinks the chart's drawing area to 123dp minus the regular spacing
            // on each side. The chart is emitted first so that the label after it is drawn on top.
            DonutChartComponent(
                dataList = data.chartItems,
            )
            Text(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                text = data.donutDisplayText,
                color = UefaTheme.colors.text.secondary,
                style = UefaTheme.typography.label,
                textAlign = TextAlign.Center,
            )
        }
        // TextAlign.End pushes the right value against the row's end edge, mirroring the left
        // text's default start alignment.
        Text(
            modifier = Modifier.weight(1f),
            text = data.rightDisplayText,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body,
            textAlign = TextAlign.End,
        )
    }
}

@Preview
@Composable
private fun SingleDonutChartRowComponentPreview() {
    SingleDonutChartRowComponent(
        data = SingleDonutChartRowData(
            donutDisplayText = "stat label",
            leftDisplayText = "50%",
            chartItems = listOf(
                DonutChartItemData(
                    percentage = 50f,
                    color = UefaTheme.colors.chart.primary,
                ),
                DonutChartItemData(
                    percentage = 50f,
                    color = UefaTheme.colors.chart.secondary,
                )
            ),
            rightDisplayText = "50%",
        )
    )
}
