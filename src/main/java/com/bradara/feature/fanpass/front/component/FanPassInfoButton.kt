/*
 * Draws a round, clickable button that shows one tinted icon centred inside it. The icon's colour
 * and the click action come from the caller.
 */
package com.bradara.feature.fanpass.front.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The icon has no content description, so accessibility services get no label for this button from
 * here.
 */
@Composable
fun FanPassInfoButton(
    icon: ImageVector,
    tint: Color,
    onClick: () -> Unit
) {
    // The clip comes before the background and the click handler, so both the fill and the touch
    // feedback are cut to the circle.
    Box(
        modifier = Modifier
            .size(UefaTheme.sizes.spacing.large)
            .clip(shape = CircleShape)
            .background(UefaTheme.colors.container.primary)
            .clickable(onClick = onClick)
    ) {
        // The icon uses the medium spacing size while the circle uses the large one, which leaves
        // a margin of container colour around the icon.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(UefaTheme.sizes.spacing.medium),
            imageVector = icon,
            contentDescription = null,
            tint = tint
        )
    }
}
