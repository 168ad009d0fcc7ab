/*
 * Immutable value holding both team scores, a target score, the goal minute text and a slot.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class GoalCelebrationScoreData(
    val targetScore: Int,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val minute: ComposeStringBuilder,
    val slot: GoalSlot,
)
