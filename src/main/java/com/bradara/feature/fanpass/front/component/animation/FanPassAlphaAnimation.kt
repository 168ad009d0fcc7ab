/*
 * Maps a Boolean transition to an alpha value, 1 for true and 0 for false, animated with a 400 ms
 * keyframe ramp that starts with no delay.
 */
package com.bradara.feature.fanpass.front.component.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun Transition<Boolean>.alphaAnimation(): State<Float> {
    return animateFloat(
        label = "Alpha",
        transitionSpec = {
            keyframes {
                durationMillis = 400
                delayMillis = 0
                // Both keyframes use linear easing, so the value changes at a constant rate
                // between 0 and 400 ms.
                0f at 0 using LinearEasing
                1f at 400 using LinearEasing
            }
        }
    ) {
        if (it) 1f else 0f
    }
}
