/*
 * Draws a solid circle of the given diameter and color, faded by alpha where 1f is fully opaque.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun TeamPlaceholder(
    size: Dp,
    color: Color,
    alpha: Float = 1f
) {
    // Alpha comes before background in the chain, so the layer it creates also fades the circle
    // fill.
    Box(
        modifier = Modifier
            .size(size)
            .alpha(alpha)
            .background(color, CircleShape)
    )
}
