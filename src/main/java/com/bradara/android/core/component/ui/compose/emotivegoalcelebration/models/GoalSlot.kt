package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

/**
 * The side that scored, which decides where the goal animation plays.
 */
enum class GoalSlot {
    HOME, AWAY
}
