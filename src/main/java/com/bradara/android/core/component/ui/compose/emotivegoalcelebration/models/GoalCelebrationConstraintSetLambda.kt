package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstraintSetScope
import com.bradara.feature.core.panenka.compose.UefaSizes

/** Builds the constraint set that positions every element of the goal celebration. */
internal class GoalCelebrationConstraintSetLambda(private val sizes: UefaSizes) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // Refs are matched to composables by these IDs; a composable whose layoutId has no ref
            // here gets no constraints.
            val scoresBackground = createRefFor(GoalCelebration.ID.SCORES_BACKGROUND)
            val scoreSeparator = createRefFor(GoalCelebration.ID.SCORE_SEPERATOR)
            val scoreHome = createRefFor(GoalCelebration.ID.SCORE_HOME)
            val scoreAway = createRefFor(GoalCelebration.ID.SCORE_AWAY)
            val logoHome = createRefFor(GoalCelebration.ID.LOGO_HOME)
            val logoAway = createRefFor(GoalCelebration.ID.LOGO_AWAY)
            val scorerText = createRefFor(GoalCelebration.ID.SCORER_TEXT)
            val scorerImage = createRefFor(GoalCelebration.ID.SCORER_IMAGE)
            val closeButton = createRefFor(GoalCelebration.ID.CLOSE_BUTTON)
            val goalHome = createRefFor(GoalCelebration.ID.GOAL_HOME)
            val goalAway = createRefFor(GoalCelebration.ID.GOAL_AWAY)

            // The order of these calls does not matter. Every ref already exists, so the score
            // constraints can point at the background and separator before those are constrained.
            constrain(scoreHome, GoalCelebrationConstraintSetLambda1(scoresBackground, scoreSeparator))

            constrain(scoreAway, GoalCelebrationConstraintSetLambda2(scoresBackground, scoreSeparator))

            constrain(scoresBackground, GoalCelebrationConstraintSetLambda3)

            constrain(scoreSeparator, GoalCelebrationConstraintSetLambda4(scoresBackground))

            constrain(logoHome, GoalCelebrationConstraintSetLambda5(scoresBackground))

            constrain(logoAway, GoalCelebrationConstraintSetLambda6(scoresBackground))

            // Each goal element is tied to its score text, so moving a score also moves its goal
            // element.
            constrain(goalHome, GoalCelebrationConstraintSetLambda7(scoreHome))

            constrain(goalAway, GoalCelebrationConstraintSetLambda8(scoreAway))

            constrain(scorerText, GoalCelebrationConstraintSetLambda9(scoresBackground))

            constrain(scorerImage, GoalCelebrationConstraintSetLambda10(scoresBackground))

            // The close button is the only element placed using sizes, so only it follows the
            // theme's screen margin.
            constrain(closeButton, GoalCelebrationConstraintSetLambda11(sizes))
        }
    }
}
