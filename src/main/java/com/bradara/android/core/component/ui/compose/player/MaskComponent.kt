/*
 * Paints a vertical strip spacing.xl wide and as tall as its parent: a filled shape in the
 * elevation colour, then a gradient line drawn over it. Both paths share the point (width, 0.6 ×
 * height), so the line traces the fill's bent edge. The gradient runs secondary, tertiary,
 * secondary from top to bottom.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke

import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun MaskComponent() {
    val uefaTheme = UefaTheme
    val elevatedColor = UefaTheme.colors.elevation.elevation01
    val brush = Brush.verticalGradient(
        colors = listOf(
            uefaTheme.colors.brand.secondary01,
            uefaTheme.colors.brand.tertiary01,
            uefaTheme.colors.brand.secondary01
        )
    )
    Box(
        modifier = Modifier
            .width(uefaTheme.sizes.spacing.xl)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val width = size.width
            val height = size.height

            // Основная заливка
            val fillPath = Path().apply {
                // The outline forms a '>' bend whose tip touches the right edge at 60% of the
                // height (height 100 gives the tip at y 60), then wraps the bottom, right and top
                // edges, so the area left of the bend stays unpainted.
                moveTo(12f, 0f)
                lineTo(width, (height * 0.6).toFloat())
                lineTo(0f, height)
                lineTo(width, height)
                lineTo(width, 0f)
                lineTo(0f, 0f)
                close()
            }
            drawPath(fillPath, color = elevatedColor)

            // Стрелка с градиентной обводкой
            val strokePath = Path().apply {
                // This path is left open, so only the two arms are stroked; each end reaches 4 px
                // past the top and bottom of the canvas.
                moveTo(12f, -4.0f)
                lineTo(width, (height * 0.6).toFloat())
                lineTo(0f, height + 4f)

            }
            drawPath(
                path = strokePath,
                brush = brush,
                style = Stroke(width = 5f)
            )
        }
    }
}
