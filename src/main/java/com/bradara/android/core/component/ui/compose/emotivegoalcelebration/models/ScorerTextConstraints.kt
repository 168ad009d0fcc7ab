/*
 * Centers the scorer text horizontally across the parent and places it 16dp below the scores
 * background. Only its top is linked vertically, so the text hangs down from that margin.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScorerTextConstraints(private val scoresBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(scoresBackground.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
