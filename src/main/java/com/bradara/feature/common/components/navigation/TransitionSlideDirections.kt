/*
 * Pairs a forward slide direction with the one used when going back; UpToDown and LeftToRight are
 * the two presets that NavHostWithTransition reads.
 */
package com.bradara.feature.common.components.navigation

import androidx.compose.animation.AnimatedContentTransitionScope

sealed class TransitionSlideDirections(
    val enterSlide: AnimatedContentTransitionScope.SlideDirection,
    val exitSlide: AnimatedContentTransitionScope.SlideDirection
) {
    data object UpToDown : TransitionSlideDirections(
        AnimatedContentTransitionScope.SlideDirection.Up,
        AnimatedContentTransitionScope.SlideDirection.Down
    )

    data object LeftToRight : TransitionSlideDirections(
        AnimatedContentTransitionScope.SlideDirection.Left,
        AnimatedContentTransitionScope.SlideDirection.Right
    )
}
