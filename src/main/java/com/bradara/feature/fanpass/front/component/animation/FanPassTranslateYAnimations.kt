/*
 * Slides content vertically with a Boolean transition: true settles at offset 0, false at minus
 * translateY, and each change follows a 700 ms keyframe path from -translateY to 0.
 */
package com.bradara.feature.fanpass.front.component.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable

@Composable
internal fun Transition<Boolean>.animateTranslateY(translateY: Float, delay: String): Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D> {
    val translateYAnimation = animateFloat(
        label = delay,
        transitionSpec = {
            keyframes {
                durationMillis = 700
                delayMillis = 0
                -translateY at 0 with defaultEasing
                0f at 700 with defaultEasing
            }
        }
    ) { state: Boolean ->
        if (state) 0f else -translateY
    }
    // The cast is unchecked, so callers depend on animateFloat's returned State being a
    // TransitionAnimationState.
    @Suppress("UNCHECKED_CAST")
    return translateYAnimation as Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>
}
