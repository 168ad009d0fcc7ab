/*
 * Suspends for the given time, then sets the transition's target state to true.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

/**
 * Triggers the animation after a delay.
 */
internal suspend fun scorerAnimationDelay(
  delayMillis: Long,
  transitionState: MutableTransitionState<Boolean>
) {
  // If the calling coroutine is cancelled during this wait, the target is never set.
  delay(delayMillis)
  transitionState.targetState = true
}
