/*
 * Lays out a 120 dp donut chart beside a column of subtitle rows, meant to be one row per chart
 * slice. DonutChartSubtitleComponent first checks that the slice list and the subtitle list are
 * the same length. It then draws the chart straight from the data when every slice is zero.
 * Otherwise it passes the percentages through AnimatedFloatValues and writes the values it hands
 * back into the slices before drawing. SubtitleColum stacks fixed-height rows with dividers
 * between them, and the preview feeds in three slices with three matching rows.
 */
package com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.AnimatedFloatValues
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigComponent
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowComponent
import com.bradara.android.core.component.ui.compose.singledatarow.SingleDataRowData
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The compose composable for the DonutChartSubtitle,
 * which is a component that contains a DonutChartBigComponent and a list of SingleDataRowData for subtitle,
 */
@Composable
fun DonutChartSubtitleComponent(
    data: DonutChartSubtitleData,
) {
    val donutChartData = data.donutChartData
    val listSubtitles = data.listSubtitles
    // A size mismatch throws IllegalArgumentException during composition, for example 3 slices
    // with 2 subtitles. Empty lists on both sides pass.
    require(donutChartData.dataList.size == listSubtitles.size) { "Make sure donut chart data size is the same as the size of the subtitles list." }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when {
            // all returns true for an empty list, so a chart with no slices also takes this
            // non-animated branch, as does one such as [0f, 0f].
            donutChartData.dataList.all { it.percentage == 0f } -> {
                Box(
                    modifier = Modifier.size(120.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DonutChartBigComponent(donutChartData)
                }
            }
            else -> AnimatedFloatValues(
                donutChartData.dataList.map { it.percentage },
                100f,
                400,
                1000,
                easing,
                false,
                false,
            ) {
                Box(
                    modifier = Modifier.size(120.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Each slice is paired by index with the value at the same index in the list
                    // handed to this lambda, and its percentage is replaced with that value. Order
                    // and colours come from dataList.
                    val list = donutChartData.dataList.mapIndexed { i, donutChartItemData ->
                        donutChartItemData.withPercentage(it[i])
                    }
                    // The chart data is rebuilt so that only the slice list changes. Both text
                    // fields are carried over from the original donutChartData.
                    DonutChartBigComponent(
                        DonutChartBigData(
                            list,
                            donutChartData.valueDisplayText,
                            donutChartData.displayText
                        )
                    )
                }
            }
        }
        // The gap comes from padding on an empty Spacer, so the medium spacing is applied on every
        // side of it rather than as a width.
        Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.medium))
        SubtitleColum(list = listSubtitles)
    }
}

@Composable
fun SubtitleColum(
    list: List<SingleDataRowData>,
 ) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The outer Column has no modifiers, so its width and height follow the rows it holds.
        list.forEachIndexed { index, data ->
            Column(
                modifier = Modifier.wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SingleDataRowComponent(Modifier.height(48.dp), data = data)
                // A divider is drawn only between rows, never after the last one. Three rows give
                // two dividers, and a single row gets none.
                if (index != list.lastIndex) {
                    DividerComponent()
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun DonutChartSubtitleComponentPreview() {
   // The three percentages add up to 100, so the animated branch is used. Three slices matched by
   // the three rows below satisfy the size check.
   val datas = listOf(
       DonutChartItemData(50f, UefaTheme.colors.palette.primary),
       DonutChartItemData(25f, UefaTheme.colors.palette.secondary),
       DonutChartItemData(25f, UefaTheme.colors.palette.secondary),
   )
    val data = DonutChartBigData(
        dataList = datas,
        valueDisplayText = "27",
        displayText = "Stat label 2 with lines"
    )
    val list = listOf(
        SingleDataRowData(
            "Stat label",
            UefaTheme.colors.palette.primary,
            "1"
        ),
        SingleDataRowData(
            "Stat label",
            UefaTheme.colors.palette.secondary,
            "1"
        ),
        SingleDataRowData(
            "Stat label",
            UefaTheme.colors.palette.tertiary,
            "1"
        ),
    )
    DonutChartSubtitleComponent(DonutChartSubtitleData(data, list))
}
