package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Animates towards every [ConstraintSet] received on [channel], jumping to the latest one
 * when several are queued, and flips [layoutToggle] after each finished animation.
 */
suspend fun runConstraintSetAnimation(
    channel: Channel<ConstraintSet>,
    layoutToggle: MutableState<Int>,
    progressAnimatable: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onAnimationEnd: (() -> Unit)?,
    startState: MutableState<ConstraintSet>,
    endState: MutableState<ConstraintSet>
) {
    // The loop ends only when the channel is closed; until then it suspends waiting for the next
    // set.
    for (newState in channel) {
        // This takes at most one more queued set, without suspending. An empty channel yields
        // null, so newState is used.
        val trueNewState = channel.tryReceive().getOrNull() ?: newState
        // A set equal to the compared one starts no animation, leaves the toggle as it is and
        // fires no callback.
        if (trueNewState != if (layoutToggle.value == 1) ConstraintLayoutKt.a(startState) else ConstraintLayoutKt.b(endState)) {
            // Set the new state into whichever slot is currently off-screen
            if (layoutToggle.value == 1) endState.value = trueNewState else startState.value = trueNewState
            // This suspends until the animation finishes. Toggle 1 animates progress to 1.0,
            // toggle 0 to 0.0.
            progressAnimatable.animateTo(layoutToggle.value.toFloat(), animationSpec)
            // The toggle flips only after the animation, so the next set goes into the other slot.
            layoutToggle.value = if (layoutToggle.value == 1) 0 else 1
            onAnimationEnd?.invoke()
        }
    }
}
