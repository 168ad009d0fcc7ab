/*
 * Draws a fixed 148dp donut chart from a list of slices and, when either text is present, lays the
 * texts over its centre. The chart is emitted first and the column second in the same box, so the
 * texts render on top of the ring. The column's size and offset come from the box's measured
 * width, which makes the text area the square inscribed in the circle and keeps it inside the
 * ring's outer edge.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartbig

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueComponent
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.sqrt

@Composable
fun DonutChartBigComponent(data: DonutChartBigData) {
    BoxWithConstraints(
        modifier = Modifier
            .width(148.dp)
            .height(148.dp)
            .padding(2.dp)
    ) {
        DonutChartComponent(data.dataList)

        val text = data.displayText
        val valueText = data.valueDisplayText
        // If both texts are null or empty the overlay is skipped entirely; one non-empty text is
        // enough to show it.
        if (text.isNullOrEmpty().not() || valueText.isNullOrEmpty().not()) {
            val density = LocalContext.current.resources.displayMetrics.density
            // maxWidth is in pixels, so dividing by density gives dp; with 148dp and 2dp padding
            // on each side this comes to about 144.
            val parentWidth = constraints.maxWidth / density
            // Square inscribed in the chart circle, centred inside it
            val ratio = (sqrt(2f) * parentWidth) / 2
            // For a width of 144 the inscribed square's side is about 101.8, and the offset (width
            // minus side, halved) is about 21.1 on both axes, which centres it since 21.1 + 101.8
            // + 21.1 = 144.
            val offset = ((2 - sqrt(2f)) * parentWidth) / 4
            Column(
                modifier = Modifier
                    .size(ratio.dp)
                    .offset(offset.dp, offset.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value text goes in as the value and the label as the first subtitle. Each may
                // be null.
                KeyValueComponent(
                    data = KeyValueData(
                        valueText = valueText,
                        firstSubtitle = text,
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun DonutChartBigComponentPreview() {
    DonutChartBigComponent(
        DonutChartBigData(
            dataList = listOf(DonutChartItemData(50f, UefaTheme.colors.accent.primary)),
            valueDisplayText = "50%",
            displayText = "Stat label contains 2 lines"
        )
    )
}
