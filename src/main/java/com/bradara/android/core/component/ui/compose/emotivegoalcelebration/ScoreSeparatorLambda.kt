/*
 * Replays ScoreSeperator for a given Composer, passing only the stored changed flags with their
 * lowest bit set; p2 is ignored.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScoreSeparatorLambda(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ScoreSeperator(p1, updateChangedFlags(this.changed or 1))
    }
}
