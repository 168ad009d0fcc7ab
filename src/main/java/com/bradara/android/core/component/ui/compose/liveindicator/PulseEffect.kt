/*
 * Draws a pulsing live-status dot. One infinite transition drives two linear values with the same
 * duration: a size growing from dotSize to scale, and an alpha fading from 1 to 0. Both restart
 * together. A centered Box stacks two fading rings that use both values, and on top a solid dot
 * fixed at dotSize.
 */
package com.bradara.android.core.component.ui.compose.liveindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PulseEffect(
    modifier: Modifier,
    durationMillis: Int = 1_500,
    scale: Float = 30f,
    dotSize: Float = 6f,
    color: Color = UefaTheme.colors.status.live,
) {
    val infiniteTransition = rememberInfiniteTransition()

    // Values are read as dp. With the defaults it runs from 6 to 30 over 1500 ms, then jumps back
    // to 6 rather than reversing.
    val circleSize by infiniteTransition.animateFloat(
        initialValue = dotSize,
        targetValue = scale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // Alpha reaches 0 just as the size reaches scale, so the jump back to the small size on
    // restart is not seen.
    val circleAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // This ring is half the outer size, from 3 to 15 dp with the defaults, so it starts
        // smaller than the dot and is hidden behind it.
        Card(
            Modifier
                .size((circleSize / 2).dp)
                .align(Alignment.Center)
                .alpha(circleAlpha),
            shape = CircleShape,
            backgroundColor = color,
            border = null,
            elevation = 0.dp,
        ) {}
        Card(
            Modifier
                .size(circleSize.dp)
                .align(Alignment.Center)
                .alpha(circleAlpha),
            shape = CircleShape,
            backgroundColor = color,
            border = null,
            elevation = 0.dp,
        ) {}
        // Declared last so it draws over both rings. It keeps the Card's default elevation and is
        // never faded.
        Card(
            Modifier
                .size(dotSize.dp)
                .align(Alignment.Center),
            shape = CircleShape,
            backgroundColor = color,
        ) {}
    }
}
