/*
 * Draws the line that joins two bracket slots to the next round: horizontal lines along the top
 * and bottom edges bend into a vertical bar at half the width, and a line runs from that bar's
 * midpoint to the right edge. Sizes are converted to pixels with the current density, and one
 * rounded Path is stroked in the theme's connector color.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The vertical runs exist only when height exceeds 4 × CURVE_RADIUS + LINE_WIDTH, which is 10 dp
 * with these constants.
 */
@Composable
internal fun BracketConnector(
    width: Dp,
    height: Dp
) {
    val density = LocalDensity.current
    val widthPx = with(density) { width.toPx() }
    val heightPx = with(density) { height.toPx() }
    val lineWidthPx = with(density) { LINE_WIDTH.dp.toPx() }
    val curveRadiusPx = with(density) { CURVE_RADIUS.dp.toPx() }

    val curveSize = Size(curveRadiusPx * 2, curveRadiusPx * 2)
    val strokeColor = Theme.colors.custom().connector

    Canvas(modifier = Modifier
        .width(width)
        .height(height)
    ) {
        val path = Path().apply {
            // Top line
            moveTo(0f, lineWidthPx / 2)
            // Edge lines sit half a stroke in from the canvas edge because Stroke is centered on
            // the path, and each stops one radius short of the centre to leave room for the corner
            // arc.
            lineTo(widthPx / 2 - curveRadiusPx, lineWidthPx / 2)

            // Top right curve
            arcTo(
                Rect(Offset(widthPx / 2 - (curveRadiusPx * 2), lineWidthPx / 2), curveSize),
                270f,
                90f,
                false
            )

            // Right vertical line top
            lineTo(widthPx / 2, heightPx / 2 - curveRadiusPx)

            // Top right inner curve
            arcTo(
                Rect(Offset(widthPx / 2, heightPx / 2 - (curveRadiusPx * 2)), curveSize),
                180f,
                -90f,
                false
            )

            // Horizontal middle line
            lineTo(widthPx, heightPx / 2)

            // Bottom right inner curve
            moveTo(widthPx / 2 + curveRadiusPx, heightPx / 2)

            // The moveTo above starts a second subpath at the junction, so the lower half is drawn
            // downward from it; this arc goes from its rect's top to its left point, at 32 × 100
            // px with radius 2 from (18, 50) to (16, 52).
            arcTo(
                Rect(Offset(widthPx / 2, heightPx / 2), curveSize),
                270f,
                -90f,
                false
            )

            // Right vertical line bottom
            lineTo(widthPx / 2, heightPx - curveRadiusPx - lineWidthPx / 2)

            // Bottom right curve
            arcTo(
                Rect(Offset(widthPx / 2 - (curveRadiusPx * 2), heightPx - (curveRadiusPx * 2) - (lineWidthPx / 2)), curveSize),
                0f,
                90f,
                false
            )

            // Bottom line
            lineTo(0f, heightPx - (lineWidthPx / 2))
        }

        drawPath(
            path = path,
            color = strokeColor,
            style = Stroke(lineWidthPx)
        )
    }
}

@Preview
@Composable
fun BracketConnectorPreview() {
    BracketConnector(
        width = 32.dp,
        height = 100.dp
    )
}

const val CURVE_RADIUS = 2
const val LINE_WIDTH = 2
