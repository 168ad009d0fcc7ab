/*
 * Maps a Boolean transition to a rotation angle that swings back and forth with shrinking
 * amplitude before coming to rest, driven by the caller's angle, label and easing.
 */
package com.bradara.feature.fanpass.front.component.animation

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun Transition<Boolean>.rotationAnimation(
    rotationAngle: Float,
    label: String,
    easing: CubicBezierEasing
): State<Float> {
    val durationMs = 1200

    return animateFloat(
        label = label,
        transitionSpec = {
            keyframes {
                this.durationMillis = durationMs
                this.delayMillis = 150

                // Swings from the tilted position past the resting point before settling at 0
                -rotationAngle at 0 using easing
                // With 1200 ms the keyframes fall at 0, 600, 960 and 1200 ms, after a 150 ms
                // delay; for an angle of 10 the values are -10, 5, -2 and 0.
                rotationAngle / 2 at (0.5 * durationMs).toInt() using easing
                -rotationAngle / 5 at (durationMs * 0.8).toInt() using easing
                0f at durationMs using easing
            }
        }
    ) {
        // Target per state: true rests at 0 and false holds the tilt of -rotationAngle.
        if (it) 0f else -rotationAngle
    }
}
