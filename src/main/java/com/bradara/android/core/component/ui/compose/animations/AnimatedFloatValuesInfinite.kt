/*
 * Animates a list of floats toward their targets and passes the current values to a composable
 * content lambda on each recomposition. The public entry chooses between two variants. The
 * infinite one loops every value between a shared start and its own target, reversing each time.
 * The single one moves every value from START to END of an AnimationState transition once, after a
 * delay. Both pass the raw list untouched when isStatic is set, and both start every value at
 * stagger divided by the list size, or at zero for a one-item list.
 */
package com.bradara.android.core.component.ui.compose.animations

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.bradara.android.core.component.ui.compose.graphs.AnimationState
import kotlinx.coroutines.delay

@Composable
fun AnimatedFloatValues(
    raw: List<Float>,
    stagger: Float,
    durationMillis: Int,
    delayMillis: Int,
    easing: Easing,
    isStatic: Boolean = false,
    useInfinite: Boolean = false, // Define whether to use infinite or single animation
    content: @Composable (List<Float>) -> Unit
) {
    // Both variants take the same arguments, with raw passed on as values.
    if (useInfinite) {
        AnimatedFloatValuesInfinite(
            values = raw,
            stagger = stagger,
            durationMillis = durationMillis,
            delayMillis = delayMillis,
            easing = easing,
            isStatic = isStatic,
            content = content
        )
    } else {
        AnimatedFloatValuesSingle(
            values = raw,
            stagger = stagger,
            durationMillis = durationMillis,
            delayMillis = delayMillis,
            easing = easing,
            isStatic = isStatic,
            content = content
        )
    }
}

// Infinite Animation Option
@Composable
private fun AnimatedFloatValuesInfinite(
    values: List<Float>,
    stagger: Float,
    durationMillis: Int,
    delayMillis: Int,
    easing: Easing,
    isStatic: Boolean = false,
    content: @Composable (List<Float>) -> Unit
) {
    // Returning early creates no transition, so content sees the targets exactly as given.
    if (isStatic) {
        content(values)
        return
    }

    val infiniteTransition = rememberInfiniteTransition()

    // One animation is created per entry, so their number follows values.size; with stagger 1f and
    // four values, each starts at 0.25f, runs to its own target, then back.
    val animatedValues = values.map { targetValue ->
        infiniteTransition.animateFloat(
            initialValue = if (values.size == 1) 0F else stagger / values.size,
            targetValue = targetValue,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = durationMillis,
                    delayMillis = delayMillis,
                    easing = easing
                ),
                repeatMode = RepeatMode.Reverse  // Infinite animation loop
            )
        ).value
    }
    content(animatedValues)
}

@Composable
private fun AnimatedFloatValuesSingle(
    values: List<Float>,
    stagger: Float,
    durationMillis: Int,
    delayMillis: Int,
    easing: Easing,
    isStatic: Boolean = false,
    content: @Composable (List<Float>) -> Unit
) {
    if (isStatic) {
        content(values)
        return
    }

    // Start value: the stagger divided by the number of values
    val staggerDuration = if (values.size == 1) 0f else stagger / values.size

    // Create animation state
    val animationState = remember { mutableStateOf(AnimationState.START) }

    // The transition animates only when its target state changes, so until the state becomes END
    // every value rests at staggerDuration.
    val transition = updateTransition(animationState.value, label = "transitionLabel")

    // Create animated values
    val animatedValues = values.map { targetValue ->
        transition.animateFloat(
            transitionSpec = { tween(durationMillis = durationMillis, easing = easing, delayMillis = 0) },
            label = "progressTransition",
            targetValueByState = {
                if (it == AnimationState.START) staggerDuration else targetValue
            }
        ).value
    }

    // Run animation when state changes
    LaunchedEffect(key1 = animationState.value) {
        // The first launch waits, then sets END; that change relaunches the effect, which then
        // does nothing, so the animation plays once.
        runSingleAnimation(
            animationState = animationState,
            delayDuration = delayMillis
        )
    }

    // Content receives the in-progress values on each recomposition while the transition runs.
    content(animatedValues)
}

/**
 * Waits delayDuration ms, then moves a state still at START to END, which starts the transition.
 */
private suspend fun runSingleAnimation(
    animationState: MutableState<AnimationState>,
    delayDuration: Int
) {
    // This guard makes any relaunch after END a no-op.
    if (animationState.value == AnimationState.START) {
        delay(delayDuration.toLong())
        animationState.value = AnimationState.END
    }
}
