/*
 * Builds a modifier that draws its content, then overlays a top-to-bottom fade of the given color.
 */
package com.bradara.feature.hospitality.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * progress scales the overlay with alpha = 1 - progress. So 0 draws the full gradient, 1 hides it,
 * and 0.25 draws it at 75%.
 */
fun drawGradient(progress: Float, color: Color): Modifier =
    Modifier.drawWithCache {
        onDrawWithContent {
            // Content is drawn first so the gradient sits on top.
            drawContent()
            drawRect(
                Brush.verticalGradient(
                    0.0f to color.copy(alpha = 1f),
                    1.0f to color.copy(alpha = 0f),
                ),
                alpha = 1 - progress
            )
        }
    }
