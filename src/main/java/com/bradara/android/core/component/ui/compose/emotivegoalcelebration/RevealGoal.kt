/*
 * Waits the given delay, then raises the scoring side's target score and marks the goal visible.
 * GoalCelebrationContent reads these states to animate the score and show the goal animation.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot
import kotlinx.coroutines.delay

internal suspend fun revealGoal(
    delayMillis: Long,
    notificationData: EmotiveGoalNotificationData,
    homeScoreState: MutableTransitionState<Int>,
    awayScoreState: MutableTransitionState<Int>,
    goalVisibleState: MutableState<Boolean>,
) {
    // If the calling coroutine is cancelled during this delay, neither state changes.
    delay(delayMillis)

    // For a slot other than HOME or AWAY no score moves, yet the goal is still marked visible.
    when (notificationData.goalCelebrationScoreData.slot) {
        GoalSlot.HOME -> homeScoreState.targetState = notificationData.goalCelebrationScoreData.targetScore
        GoalSlot.AWAY -> awayScoreState.targetState = notificationData.goalCelebrationScoreData.targetScore
        else -> Unit
    }

    goalVisibleState.value = true
}
