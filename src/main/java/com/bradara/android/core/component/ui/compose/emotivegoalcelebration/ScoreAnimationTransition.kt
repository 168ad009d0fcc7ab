/*
 * Builds the ContentTransform for score changes: a 400 ms enter using EnterOffsetLambda and a 400
 * ms exit using ExitOffsetLambda, each eased by AnticipateOvershootEasing.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.tween

internal object ScoreAnimationTransition : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override fun invoke(p1: AnimatedContentTransitionScope<Int>): ContentTransform {
        val enter = EnterExitTransitionKt.p(
            tween(durationMillis = 400, easing = AnticipateOvershootEasing(0)),
            EnterOffsetLambda,
        )
        val exit = EnterExitTransitionKt.t(
            tween(durationMillis = 400, easing = AnticipateOvershootEasing(1)),
            ExitOffsetLambda,
        )
        // Target content gets z-index 0; p1.d receives the transform together with
        // AnimatedContentKt.c(true, 2).
        return p1.d(ContentTransform(enter, exit, 0.0f), AnimatedContentKt.c(true, 2))
    }
}
