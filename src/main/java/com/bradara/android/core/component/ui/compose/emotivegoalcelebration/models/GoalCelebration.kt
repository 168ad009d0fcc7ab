package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstraintSet
import com.bradara.feature.core.panenka.compose.UefaSizes

/**
 * The layout of the goal celebration: the ids its elements carry, and the constraint set that
 * places them.
 */
object GoalCelebration {
    /** Layout ids of the celebration's elements. */
    enum class ID {
        SCORES_BACKGROUND,
        SCORE_SEPERATOR,
        SCORE_HOME,
        SCORE_AWAY,
        LOGO_HOME,
        LOGO_AWAY,
        SCORER_TEXT,
        SCORER_IMAGE,
        CLOSE_BUTTON,
        GOAL_HOME,
        GOAL_AWAY,
    }

    fun constraintSet(sizes: UefaSizes): ConstraintSet = ConstraintSet(GoalCelebrationConstraintSetBuilder(sizes))
}
