/*
 * Draws a small filled circle in the given color as a separator between items. Its diameter comes
 * from the theme's divider dot size.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DotDivider(
    color: Color
) {
    // wrapContentSize centers the dot if the parent forces a larger minimum size, so it stays a
    // circle of dotSize instead of stretching. The empty Box draws only its clipped background.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .clip(CircleShape)
            .size(UefaTheme.sizes.divider.dotSize)
            .background(color),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {}
}
