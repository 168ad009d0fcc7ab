/*
 * Draws bar and donut charts whose percentages animate through AnimatedFloatValues, with the same
 * timing and the shared easing curve for both. Each composable turns its items into a list of
 * floats and lets AnimatedFloatValues drive them. It then rebuilds the items from the animated
 * values at matching indices and passes them to the plain chart component.
 */
package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.bars.BarItem
import com.bradara.android.core.component.ui.compose.bars.BarsComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData

/**
 * Exposes the shared easing under a public name so both animated charts, and any caller, use one
 * curve.
 */
val defaultAnimationEasing: CubicBezierEasing = easing

@Composable
fun DefaultAnimatedProgressBar(
    dataList: List<BarItem>,
    modifier: Modifier = Modifier
) {
    // Nothing to animate when every bar is empty
    if (dataList.all { it.percentage == 0F }) {
        BarsComponent(modifier, dataList)
    } else {
        AnimatedFloatValues(
            raw = dataList.map { it.percentage },
            stagger = 100f,
            durationMillis = 400,
            delayMillis = 300,
            easing = defaultAnimationEasing,
            isStatic = false,
            useInfinite = false,
        ) { animatedDataList ->
            val filledDataList = dataList.mapIndexed { index, barItem ->
                BarItem(animatedDataList[index], barItem.color)
            }
            BarsComponent(modifier, filledDataList)
        }
    }
}

@Composable
fun DefaultAnimatedDonutBar(
    dataList: List<DonutChartItemData>,
    modifier: Modifier = Modifier
) {
    // Unlike the progress bar, there is no all-zero shortcut here, so the donut always goes
    // through the animation wrapper.
    AnimatedFloatValues(
        raw = dataList.map { it.percentage },
        stagger = 100f,
        durationMillis = 400,
        delayMillis = 300,
        easing = defaultAnimationEasing,
        isStatic = false,
        useInfinite = false,
    ) { animatedDataList ->
        val filledDataList = dataList.mapIndexed { index, donutChartItemData ->
            donutChartItemData.withPercentage(animatedDataList[index])
        }
        DonutChartComponent(filledDataList, modifier)
    }
}
