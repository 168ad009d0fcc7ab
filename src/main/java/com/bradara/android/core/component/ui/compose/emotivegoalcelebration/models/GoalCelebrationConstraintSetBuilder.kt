/*
 * Assembles the full constraint set for the goal celebration by creating one reference per layout
 * ID and then attaching a constraint object to each. The scores background is the root anchor,
 * placed from the parent top. The scores and logos are placed against it, and the scorer text and
 * image sit below it. The goal elements are laid over the scores, and the close button uses the
 * parent corner.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstraintSetScope
import com.bradara.feature.core.panenka.compose.UefaSizes

/** Builds the constraint set that positions every element of the goal celebration. */
internal class GoalCelebrationConstraintSetBuilder(private val sizes: UefaSizes) : (ConstraintSetScope) -> Unit {
    /**
     * All references are created before any constraint object is built, because
     * ScoreHomeConstraints, ScoreAwayConstraints and the others capture these references in their
     * constructors.
     */
    override fun invoke(scope: ConstraintSetScope) {
        with(scope) {
            // Each ID here must match the layoutId set on the composable it positions, since
            // ConstraintLayout pairs references with children by that ID.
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

            // Both score constraints link to the separator, so the home score sits before it and
            // the away score after it, all within the background.
            constrain(scoreHome, ScoreHomeConstraints(scoresBackground, scoreSeparator))

            constrain(scoreAway, ScoreAwayConstraints(scoresBackground, scoreSeparator))

            constrain(scoresBackground, ScoresBackgroundConstraints)

            constrain(scoreSeparator, ScoreSeparatorConstraints(scoresBackground))

            constrain(logoHome, LogoHomeConstraints(scoresBackground))

            constrain(logoAway, LogoAwayConstraints(scoresBackground))

            // The goal elements take their position from the score references, so moving a score
            // also moves the goal element laid over it.
            constrain(goalHome, GoalHomeConstraints(scoreHome))

            constrain(goalAway, GoalAwayConstraints(scoreAway))

            constrain(scorerText, ScorerTextConstraints(scoresBackground))

            constrain(scorerImage, ScorerImageConstraints(scoresBackground))

            // Of the constraint objects shown here, only the close button's takes sizes, for its
            // screen-margin inset.
            constrain(closeButton, CloseButtonConstraints(sizes))
        }
    }
}
