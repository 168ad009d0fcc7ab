/*
 * Draws up to four independently sized and colored sides of a rectangle behind the content, each
 * as one filled four-point path. When a side's neighbour is present, that corner is mitered: the
 * inner point moves in by the side's own stroke width, so adjoining sides meet on a diagonal
 * instead of stacking. Sides are drawn left, top, right, bottom, so wherever two shapes overlap
 * the later one paints on top.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path

/**
 *
 * Modifier which draws a border by default with variable color and width for each side of the rectangle.
 *
 * Usage:
 * ```
 * Modifier
 *     .border()
 * ```
 */
fun Modifier.border(left: Border? = null, top: Border? = null, right: Border? = null, bottom: Border? = null): Modifier {
    return drawBehind {
        val width = size.width
        val height = size.height

        left?.apply {
            // For vertical sides the "left" flag tracks the top neighbour and the "right" flag
            // tracks the bottom one.
            val leftTriangleRequired = top != null
            val rightTriangleRequired = bottom != null

            val leftWidthPx = strokeWidth.toPx()
            // A side whose width converts to zero pixels is skipped entirely; toPx uses the draw
            // scope's density.
            if (leftWidthPx == 0f) return@apply
            Path().apply {
                moveTo(0f, 0f)
                lineTo(leftWidthPx, if (leftTriangleRequired) leftWidthPx else 0f)
                // Example: stroke 4px, height 100px, with top and bottom present gives (0,0),
                // (4,4), (4,96), (0,100), a trapezoid with 45-degree ends.
                lineTo(leftWidthPx, if (rightTriangleRequired) height - leftWidthPx else height)
                lineTo(0f, height)
                close()
                drawPath(
                    path = this,
                    color = color,
                )
            }
        }

        top?.apply {
            val leftTriangleRequired = left != null
            val rightTriangleRequired = right != null

            val topWidthPx = strokeWidth.toPx()
            if (topWidthPx == 0f) return@apply
            Path().apply {
                moveTo(0f, 0f)
                // For horizontal sides the flags track the left and right neighbours, so only the
                // inner edge at y = stroke width is shortened.
                lineTo(if (leftTriangleRequired) topWidthPx else 0f, topWidthPx)
                lineTo(if (rightTriangleRequired) width - topWidthPx else width, topWidthPx)
                lineTo(width, 0f)
                close()
                drawPath(
                    path = this,
                    color = color,
                )
            }
        }

        right?.apply {
            val leftTriangleRequired = top != null
            val rightTriangleRequired = bottom != null

            val rightWidthPx = strokeWidth.toPx()
            if (rightWidthPx == 0f) return@apply
            Path().apply {
                // Mirrors the left side, starting from the outer edge at x = width and stepping
                // inward by the stroke width.
                moveTo(width, 0f)
                lineTo(width - rightWidthPx, if (leftTriangleRequired) rightWidthPx else 0f)
                lineTo(width - rightWidthPx, if (rightTriangleRequired) height - rightWidthPx else height)
                lineTo(width, height)
                close()
                drawPath(
                    path = this,
                    color = color,
                )
            }
        }

        bottom?.apply {
            val leftTriangleRequired = left != null
            val rightTriangleRequired = right != null

            val bottomWidthPx = strokeWidth.toPx()
            if (bottomWidthPx == 0f) return@apply
            Path().apply {
                // Mirrors the top side from the bottom edge, with the inner edge at height minus
                // the stroke width.
                moveTo(0f, height)
                lineTo(if (leftTriangleRequired) bottomWidthPx else 0f, height - bottomWidthPx)
                lineTo(if (rightTriangleRequired) width - bottomWidthPx else width, height - bottomWidthPx)
                lineTo(width, height)
                close()
                drawPath(
                    path = this,
                    color = color,
                )
            }
        }
    }
}
