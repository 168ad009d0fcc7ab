/*
 * Stores ScoreText's arguments and replays them in constructor order on each invoke with the given
 * Composer, ignoring p2; the saved changed flags get their lowest bit set and pass through
 * updateChangedFlags.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot

internal class ScoreTextLambda(
    private val homeScore: Int,
    private val awayScore: Float,
    private val fraction: GoalSlot,
    private val homeSlot: GoalSlot,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ScoreText(
            this.homeScore,
            this.awayScore,
            this.fraction,
            this.homeSlot,
            p1,
            updateChangedFlags(this.changed or 1),
        )
    }
}
