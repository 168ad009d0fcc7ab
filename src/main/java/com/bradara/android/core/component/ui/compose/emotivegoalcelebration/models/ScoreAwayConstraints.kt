/*
 * Places the away score in the span between the separator's end and the background's end, keeping
 * a 4dp gap on each side, and centers it vertically on the scores background.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScoreAwayConstraints(private val scoresBackground: ConstrainedLayoutReference, private val scoreSeparator: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(scoresBackground.top)
            start.linkTo(scoreSeparator.end, margin = 4.dp)
            end.linkTo(scoresBackground.end, margin = 4.dp)
            bottom.linkTo(scoresBackground.bottom)
            // Because both horizontal sides are linked and the width wraps its content, the score
            // is centered within that span instead of stretching to fill it.
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
