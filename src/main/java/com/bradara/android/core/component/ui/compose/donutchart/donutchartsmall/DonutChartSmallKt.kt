/*
 * Draws a fixed 70dp donut chart of a single slice with one line of caption text centred over it.
 * The slice is wrapped in a one-element list for the shared chart component. Because the text is
 * emitted after the chart and the box aligns children to its centre, the label sits on top of the
 * middle of the ring.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall

import androidx.compose.foundation.layout.Box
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
fun DonutChartSmallComponent(data: DonutChartSmallData) {
    Box(
        modifier = Modifier
            .width(70.dp)
            .height(70.dp)
            .padding(2.dp),
        contentAlignment = Alignment.Center
    ) {
        DonutChartComponent(
            listOf(data.donutChartData)
        )
        // The text is capped at one line and padded by the theme's small spacing, so a long label
        // cannot grow the fixed 70dp box.
        Text(
            text = data.displayText,
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .wrapContentHeight()
                .padding(all = UefaTheme.sizes.spacing.small),
            color = UefaTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = UefaTheme.typography.caption,
        )
    }
}

/**
 * Preview with one slice of value 50 and a matching 50% label.
 */
@Preview(showBackground = true)
@Composable
fun DonutChartSmallComponentPreview() {
    DonutChartSmallComponent(
        DonutChartSmallData(
            donutChartData = DonutChartItemData(50f, UefaTheme.colors.accent.primary),
            displayText = "50%",
        )
    )
}
