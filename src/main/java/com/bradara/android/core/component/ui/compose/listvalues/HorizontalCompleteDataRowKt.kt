/*
 * Lays out a 48dp-high row with an optional 32dp icon, then a box that stacks a label and value
 * line over a progress bar. HorizontalCompleteDataRowComponent reads HorizontalCompleteDataRowData
 * and hands its strings to DataRow and its single bar item to DefaultAnimatedProgressBar. DataRow
 * only arranges text.
 */
package com.bradara.android.core.component.ui.compose.listvalues

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.DefaultAnimatedProgressBar
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Places the label on the left and the value texts at the right edge, centered vertically; with
 * value "10" and maxValue "50" it reads "10 / 50".
 */
@Composable
fun DataRow(modifier: Modifier, label: String, value: String, maxValue: String?) = Row(
    modifier = modifier.fillMaxWidth().wrapContentHeight(),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Label
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(1f)) {
        // The enclosing column has weight 1f, so the label gets the width the value texts leave,
        // which pushes them to the right end.
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            text = label,
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.label,
        )
    }
    // Value + MaxValue
    Text(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
        text = value,
        color = UefaTheme.colors.text.text1,
        style = UefaTheme.typography.x16H24,
    )
    // Inside the lambda, value is the max value and shadows the parameter; a null maxValue shows
    // only the value.
    maxValue?.let { value ->
        Text(
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            text = " / $value",
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.x16H24,
        )
    }
}

/**
 * The fixed 48dp height caps the row, and the inner box fills it, so the bar sits at the bottom of
 * those 48dp.
 */
@Composable
fun HorizontalCompleteDataRowComponent(
    data: HorizontalCompleteDataRowData
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(48.dp)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The icon is drawn only when present, and it has no content description.
        data.icon?.let { bitmapPainter ->
            Image(
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
                    .align(Alignment.CenterVertically),
                painter = bitmapPainter,
                contentDescription = null
            )
        }
        // The 16dp start padding appears only next to an icon; DataRow and the bar share this box,
        // and the bar is drawn after the text at bottom-start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = if (data.icon == null) 0.dp else 16.dp)
        ) {
            // Data
            DataRow(
                modifier = Modifier.align(Alignment.Center),
                label = data.text,
                value = data.valueText,
                maxValue = data.maxValueText,
            )
            // Bar
            DefaultAnimatedProgressBar(
                modifier = Modifier.align(Alignment.BottomStart),
                dataList = listOf(data.barItem)
            )
        }
    }
}
