/*
 * Draws the big donut chart with animated slice percentages. Each slice's percentage goes to
 * AnimatedFloatValues, and for every set of values it emits, the slices are rebuilt with the
 * current values and passed with both texts to DonutChartBigComponent.
 */
package com.bradara.android.core.component.ui.compose.stats

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigComponent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData

@Composable
fun AnimatedDonutChartBig(
    dataList: List<DonutChartItemData>,
    valueDisplayText: String,
    displayString: String,
) {
    // The timing is fixed here: 400 ms per value, a 300 ms delay and a stagger of 100. Only the
    // percentage is animated, and every other slice field keeps its value from dataList.
    AnimatedFloatValues(
        raw = dataList.map { it.percentage },
        stagger = 100f,
        durationMillis = 400,
        delayMillis = 300,
        easing = easing,
        false,
        false,
    ) { animatedValue ->
        val donutChartItem = dataList.mapIndexed { i, chartData ->
            chartData.copy(percentage = animatedValue[i])
        }

        // The indexing assumes the animated list has one entry per slice, in the same order as
        // dataList.
        DonutChartBigComponent(
            DonutChartBigData(
                donutChartItem,
                valueDisplayText,
                displayString,
            ),
        )
    }
}
