/*
 * Draws a pulsing "live" dot: a solid 6dp circle in the theme's support05 colour, with a copy
 * behind it that grows and fades on a loop. One infinite transition drives two float animations,
 * scale 1 to 2.5 and alpha 1 to 0. Both use the same 1200ms linear tween, 500ms delay and restart
 * mode, so they stay in step.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun LiveIndicator() {
    // Shared by both circles; the halo uses a copy of it with the animated alpha.
    val dotColor = Theme.colors.support.support05
    val infiniteTransition = rememberInfiniteTransition(label = "liveAnimation")
    // Each cycle holds at 1 for 500ms, then grows linearly over 1200ms and snaps back. Halfway
    // through the tween it is 1 + 1.5 × 0.5 = 1.75, so the halo is about 10.5dp across.
    val sizeFactor by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 2.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                delayMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "liveSizeAnimation",
    )

    // With the same timing as sizeFactor, the halo is fully transparent exactly at full size. Its
    // snap back to opaque at scale 1 lands under the solid dot.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                delayMillis = 500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "liveAlphaAnimation",
    )

    Box(
        modifier = Modifier.size(6.dp),
    ) {
        // scale is a draw-time transform, so the halo spreads beyond the 6dp box without changing
        // the layout size.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .scale(sizeFactor)
                .background(
                    color = dotColor.copy(alpha = alpha),
                    shape = CircleShape,
                ),
        )
        // Drawn last, this circle covers the halo's centre and keeps the dot itself steady.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = dotColor,
                    shape = CircleShape,
                ),
        )
    }
}
