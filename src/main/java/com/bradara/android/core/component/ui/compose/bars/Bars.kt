/*
 * Draws thin horizontal Compose progress bars from a list of BarItem percentages. BarsComponent
 * checks the list and picks SingleProgress for one item, which fills the row with a coloured
 * segment and a track-coloured remainder. For several items it picks MultipleProgress, which
 * places the items side by side with widths weighted by percentage. Both draw each segment with
 * CustomProgressBar, a rounded 2.5 dp bar whose start and end padding form the gaps between
 * neighbours.
 */
package com.bradara.android.core.component.ui.compose.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun BarsComponent(
    modifier: Modifier = Modifier,
    listBarItem: List<BarItem>,
    animate: Boolean = false
) {
    // Throws IllegalArgumentException for an empty list or any percentage outside 0 to 100; NaN
    // also fails because it is not in the range.
    require(listBarItem.isNotEmpty() && listBarItem.none { it.percentage !in 0f..100f }) {
        "Percentage values must be between 0 and 100."
    }

    // A single item is drawn against a track remainder, while several items share the row with no
    // track behind them.
    if (listBarItem.size == 1) {
        SingleProgress(modifier, listBarItem.first())
    } else {
        MultipleProgress(modifier, listBarItem, animate)
    }
}

@Composable
fun CustomProgressBar(
    modifier: Modifier,
    startPadding: Dp,
    endPadding: Dp,
    color: Color
) {
    // Padding comes before clip and background, so the padded area stays transparent and shows as
    // the gap between adjacent bars.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(2.5.dp)
            .padding(start = startPadding, end = endPadding)
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.small))
            .background(color)
    )
}

/**
 * Smallest weight SingleProgress gives a segment, because Compose rejects weights that are not
 * positive.
 */
private val barMinWeight = 0.0001f
/**
 * Full gap between two neighbouring bars; each side of the gap pads by half.
 */
private val barSpacing = 3.dp

@Composable
fun MultipleProgress(
    modifier: Modifier = Modifier,
    items: List<BarItem>,
    animate: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        when {
            // Every value is zero: only empty track bars are drawn
            items.all { it.percentage == 0f } -> {
                // With animate, one equal-weight track bar per item is drawn with the same
                // half-gap padding, so three items give three separated track segments; otherwise
                // a single full-width track is drawn.
                if (animate) {
                    items.forEachIndexed { index, _ ->
                        CustomProgressBar(
                            modifier = Modifier.weight(0.5f, true),
                            startPadding = if (index != 0) barSpacing / 2 else 0.dp,
                            endPadding = if (index != items.size - 1) barSpacing / 2 else 0.dp,
                            color = UefaTheme.colors.background.track
                        )
                    }
                } else
                    CustomProgressBar(
                        modifier = Modifier.weight(1f, true),
                        startPadding = 0.dp,
                        endPadding = 0.dp,
                        color = UefaTheme.colors.background.track
                    )
            }

            else -> {
                // Items at or below 0.0001 percent are skipped, so they take no space and never
                // reach a zero weight; the Row splits its width in proportion to the remaining
                // weights, so 30, 0 and 70 draw two bars weighted 0.3 and 0.7.
                items.forEachIndexed { index, item ->
                    if (item.percentage > 0.0001f) {
                        CustomProgressBar(
                            modifier = Modifier.weight(item.percentage / 100f, true),
                            startPadding = if (index != 0) barSpacing / 2 else 0.dp,
                            endPadding = if (index != items.size - 1) barSpacing / 2 else 0.dp,
                            color = item.color
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun SingleProgress(
    modifier: Modifier = Modifier,
    barItem: BarItem
) {
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Converts the percentage to a fraction, so 50 gives weights of 0.5 and 0.5 for the two
        // segments.
        val percentage = barItem.percentage / 100f
        // At 0 percent the weight is raised to barMinWeight, which leaves the coloured segment
        // almost invisible against a track weighted 1.
        CustomProgressBar(
            modifier = Modifier.weight(if (percentage < barMinWeight) barMinWeight else percentage, true),
            startPadding = 0.dp,
            endPadding = 0.dp,
            color = barItem.color
        )
        // At 100 percent, 1 - 1 is 0, so the track gets barMinWeight and collapses instead of
        // failing the weight check.
        CustomProgressBar(
            modifier = Modifier.weight(if (1 - percentage < barMinWeight) barMinWeight else 1 - percentage, true),
            startPadding = 0.dp,
            endPadding = 0.dp,
            color = UefaTheme.colors.background.track
        )
    }
}

/**
 * Renders one 50 percent bar in the brand primary colour, which goes through SingleProgress.
 */
@Composable
fun BarsComponentPreview() {
    BarsComponent(
        listBarItem = listOf(
            BarItem(
                percentage = 50f,
                color = UefaTheme.colors.brand.primary
            )
        )
    )
}
