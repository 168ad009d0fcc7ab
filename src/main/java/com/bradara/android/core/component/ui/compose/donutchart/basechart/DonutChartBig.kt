/*
 * Draws a donut ring on a Canvas, with one arc per item whose sweep is its percentage (on a 0–100
 * scale) of 360 degrees. Arcs start at 270 degrees, the top of the ring, and run clockwise. When
 * every item is zero, only a background ring is drawn. A single item is drawn as an arc over that
 * background ring, while several items are separated by transparent gaps of 1.5% each.
 */
package com.bradara.android.core.component.ui.compose.donutchart.basechart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlin.math.abs

/**
 * Stroke width in pixels, shared by the background ring and every arc.
 */
private val strokeWidth = 8f

@Composable
fun DonutChartComponent(
    dataList: List<DonutChartItemData>,
    modifier: Modifier = Modifier
) {
    // Read in the composable body, because the Canvas lambda is a plain DrawScope block.
    val backgroundRingColor = UefaTheme.colors.palette.chartBackground

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val totalDegrees = 360f
        var startAngle = 270f

        when {
            // This is also true for an empty list, so an empty list draws only the background
            // ring.
            dataList.all { it.percentage == 0f } -> {
                drawBackgroundRing(backgroundRingColor)
            }

            dataList.size == 1 -> {
                drawBackgroundRing(backgroundRingColor)

                // No gap is taken here. For example, 40% gives a 144-degree arc.
                drawSegment(
                    color = dataList[0].color,
                    startAngle = startAngle,
                    sweepAngle = (dataList[0].percentage / 100 * totalDegrees)
                )
            }

            else -> {
                // Gap between segments, expressed as a percentage of the full ring
                val gapPercentage = 1.5f

                // For example, with items of 60 and 40 the first arc starts at 272.7 and sweeps
                // 210.6 degrees, then a 5.4-degree gap follows, then the second arc sweeps 138.6
                // degrees and ends at 627.3. That leaves 2.7 degrees before 630.
                dataList.forEachIndexed { index, item ->
                    val sweepAngle = (item.percentage - gapPercentage) / 100 * totalDegrees

                    val segmentColor = if (item.percentage > 0) {
                        item.color
                    } else {
                        Color.Transparent
                    }

                    // This half-gap offset of 2.7 degrees, with the half gap left after the last
                    // arc, makes one full gap centred on the top.
                    if (index == 0) {
                        startAngle += gapPercentage / 2 / 100 * totalDegrees
                    }

                    drawSegment(segmentColor, startAngle, sweepAngle)

                    // The angle keeps growing past 360 instead of wrapping.
                    startAngle = abs(startAngle + sweepAngle)

                    // No gap is drawn after the last item.
                    if (index != dataList.lastIndex) {
                        val gapSweepAngle = gapPercentage / 100 * totalDegrees

                        drawSegment(
                            color = Color.Transparent,
                            startAngle = startAngle,
                            sweepAngle = gapSweepAngle
                        )

                        startAngle = abs(startAngle + gapSweepAngle)
                    }
                }
            }
        }
    }
}

/**
 * The ring is centred, and its radius is half the shorter side of the canvas.
 */
private fun DrawScope.drawBackgroundRing(
    color: Color
) {
    drawCircle(
        brush = SolidColor(color),
        radius = size.minDimension / 2,
        center = center,
        style = Stroke(width = strokeWidth)
    )
}

private fun DrawScope.drawSegment(
    color: Color,
    startAngle: Float,
    sweepAngle: Float
) {
    // The arc's bounds start at the top-left and take the default size, which is the whole canvas.
    drawArc(
        brush = SolidColor(color),
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        topLeft = Offset.Zero,
        style = Stroke(width = strokeWidth)
    )
}
