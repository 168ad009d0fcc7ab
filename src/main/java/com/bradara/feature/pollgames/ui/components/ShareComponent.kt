/*
 * Draws a circular share button that calls the given callback when tapped. It paints the share
 * icon centred on a translucent disc and does no sharing itself.
 */
package com.bradara.feature.pollgames.ui.components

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
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ShareComponent(
    onShareClicked: () -> Unit
) {
        // The 48dp size is fixed, and clip is applied before background and clickable, so both the
        // 30% alpha fill and the press ripple stay inside the circle.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(UefaTheme.colors.foreground.secondary.copy(alpha = 0.3f))
                .clickable { onShareClicked() },
            contentAlignment = Alignment.Center,
        ) {
            // The 24dp icon is centred by the Box's contentAlignment, which leaves 12dp of disc
            // around it on each side.
            Icon(
                painter = drawablePainter(R.drawable.actions_share_android),
                contentDescription = "Share",
                modifier = Modifier
                    .size(24.dp),
                tint = UefaTheme.colors.foreground.primary
            )
        }
}
