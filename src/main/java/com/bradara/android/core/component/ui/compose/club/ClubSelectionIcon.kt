/*
 * Draws a small selection badge: a check icon centered in a box and tinted with the accent on-fill
 * color, over an accent fill. Width, height and shape can be overridden, and the defaults give a
 * 16dp square.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * The default shape rounds only the top-end and bottom-start corners with the compact radius,
 * leaving the other two corners square.
 */
@Composable
fun ClubSelectionIcon(
    modifier: Modifier = Modifier,
    width: Dp = 16.dp,
    height: Dp = 16.dp,
    shape: Shape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = UefaTheme.sizes.cornerRadius.compact,
        bottomEnd = 0.dp,
        bottomStart = UefaTheme.sizes.cornerRadius.compact
    ),
) {
    // Clipping comes before the background, so the fill follows the shape. If the order were
    // swapped, the full rectangle would be painted.
    Box(
        modifier = modifier
            .size(width, height)
            .clip(shape)
            .background(UefaTheme.colors.accent.fill),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription leaves the icon out of accessibility output. The image has no
        // size modifier, so the drawable keeps its own size inside the box.
        Image(
            painter = R.drawable.ic_pk_action_check.drawablePainter(),
            contentDescription = null,
            colorFilter = ColorFilter.tint(UefaTheme.colors.accent.onFill)
        )
    }
}
