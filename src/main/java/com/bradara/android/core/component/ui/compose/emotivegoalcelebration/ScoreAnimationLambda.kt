/*
 * Holds ScoreAnimation's arguments and, when invoked with a Composer, calls ScoreAnimation again
 * with them, passing homeScore, awayScore and fraction through unchanged and ignoring p2.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalCelebration

internal class ScoreAnimationLambda(
    private val homeScore: GoalCelebration.ID,
    private val awayScore: Int,
    private val fraction: @Composable AnimatedContentScope.(Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Argument order differs from the constructor: the Composer comes before the flags, which
        // get their lowest bit set.
        ScoreAnimation(
            this.homeScore,
            this.awayScore,
            this.fraction,
            p1,
            updateChangedFlags(this.changed or 1),
        )
    }
}
