/*
 * Draws a vertical timeline rail behind arbitrary content, choosing the segment from the item's
 * type and its placement in the list. The Box takes its size from the content, and drawBehind
 * paints using that size, so segments of stacked items meet at their top and bottom edges. Every
 * segment is centred at y plus half of x, which keeps the rail aligned across items. EVENT
 * segments break around the vertical middle and get rounded caps from drawTimelineConnector, while
 * ITEM segments run straight through or end in a dot.
 */
package com.bradara.android.core.component.ui.compose.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * x is the stroke width of every line, y the rail's left offset and p the dot radius; z and
 * strokeWidth only widen the break in EVENT segments; color paints lines and lineColor only the
 * dot.
 */
@Composable
fun TimelineItemComponent(
    placement: TimelineItemPlacement,
    type: TimelineItemType,
    color: Color = UefaTheme.colors.palette.line,
    lineColor: Color = UefaTheme.colors.palette.line,
    x: Dp = 2.dp,
    strokeWidth: Dp = 0.dp,
    y: Dp = 27.dp,
    p: Dp = 4.dp,
    z: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .drawBehind {
                when (type) {
                    TimelineItemType.EVENT -> {
                        when (placement) {
                            TimelineItemPlacement.FIRST -> {
                                // drawTimelineConnector orders its parameters differently: y
                                // becomes its x, x its strokeWidth, z its y and strokeWidth its p.
                                // Only the lower half is drawn, so the rail starts at this item's
                                // middle.
                                drawTimelineConnector(
                                    this,
                                    color,
                                    y,
                                    x,
                                    z,
                                    strokeWidth
                                )
                            }

                            // The top line stops at (h - z)/2 - strokeWidth and the connector
                            // resumes at strokeWidth + (h + z)/2, leaving a centred gap of z +
                            // 2·strokeWidth. With the defaults and h = 60dp both meet at 30dp;
                            // with z = 10dp and strokeWidth = 2dp the gap runs from 23dp to 37dp.
                            TimelineItemPlacement.MIDDLE -> {
                                // line runs from the top down to the arc
                                val lineX = y.toPx() + x.toPx() / 2
                                // line start from top
                                val start = Offset(lineX, 0f)
                                // line end at the arc
                                val end = Offset(
                                    lineX,
                                    (size.height - z.toPx()) / 2 - strokeWidth.toPx()
                                )

                                drawLine(
                                    color = color,
                                    start = start,
                                    end = end,
                                    strokeWidth = x.toPx()
                                )

                                // draw the lower half of the arc around the line end
                                drawArc(
                                    color = color,
                                    startAngle = 0f,
                                    sweepAngle = 180f,
                                    useCenter = false,
                                    topLeft = Offset(lineX - x.toPx() / 2, end.y - x.toPx() / 2),
                                    size = Size(x.toPx(), x.toPx())
                                )

                                // Restarts the rail below the gap and runs it to the bottom edge.
                                drawTimelineConnector(
                                    this,
                                    color,
                                    y,
                                    x,
                                    z,
                                    strokeWidth
                                )
                            }

                            // The rail ends at the previous item.
                            TimelineItemPlacement.LAST -> {
                                // draw nothing
                            }
                        }
                    }

                    TimelineItemType.ITEM -> {
                        when (placement) {
                            // The rail starts at the next item.
                            TimelineItemPlacement.FIRST -> {
                                // draw nothing
                            }

                            TimelineItemPlacement.MIDDLE -> {
                                // Spans the full height so consecutive middle items form an
                                // unbroken line.
                                drawLine(
                                    color,
                                    start = Offset(x.toPx() / 2 + y.toPx(), 0f),
                                    end = Offset(x.toPx() / 2 + y.toPx(), size.height),
                                    strokeWidth = x.toPx()
                                )
                            }

                            TimelineItemPlacement.LAST -> {
                                val lineX = x.toPx() / 2 + y.toPx()
                                val start = Offset(lineX, 0f)
                                // Stopping p above the centre puts the line's end on the dot's top
                                // edge. For h = 48dp and p = 4dp, the line covers 0 to 20dp and
                                // the dot is centred at 24dp.
                                val end = Offset(lineX, size.height / 2 - p.toPx())
                                drawLine(
                                    color = color,
                                    start = start,
                                    end = end,
                                    strokeWidth = x.toPx()
                                )

                                // draw circle at the vertical center
                                drawCircle(
                                    color = lineColor,
                                    radius = p.toPx(),
                                    center = Offset(lineX, size.height / 2)
                                )
                            }
                        }
                    }
                }
            }

    ) {
        // Drawn over the rail, since drawBehind paints first.
        content()
    }


}

/**
 * Draws the lower part of an EVENT rail, from just below the item's middle to the bottom edge,
 * topped by a rounded cap.
 */
private fun drawTimelineConnector(
    scope: DrawScope,
    color: Color,
    x: Dp,
    strokeWidth: Dp,
    y: Dp,
    p: Dp
) {
    // Start y equals p + h/2 + y/2, so with y and p at zero the line begins exactly at the middle.
    with(scope) {
        // line starts at the center of the upper half arc
        val start = Offset(
            x.toPx() + strokeWidth.toPx() / 2,
            p.toPx() + (size.height - (size.height - y.toPx()) / 2)
        )
        // line end is the bottom of the parent:
        val end = Offset(x.toPx() + strokeWidth.toPx() / 2, size.height)
        drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = strokeWidth.toPx()
        )
        // Compose measures angles clockwise from three o'clock, so sweeping 180 to 360 degrees
        // with the default fill gives an upper half-disc of diameter strokeWidth centred on start,
        // rounding the line's top end.
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(start.x - strokeWidth.toPx() / 2, start.y - strokeWidth.toPx() / 2),
            size = Size(strokeWidth.toPx(), strokeWidth.toPx())
        )
    }
}
