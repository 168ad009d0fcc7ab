/*
 * Places a score separator centred across the parent's width and vertically within the given
 * scores background, as a constrain block for a ConstraintLayout reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ScoreSeparatorConstraints(private val scoresBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Linking both top and bottom to the background centres the separator on the
            // background's height instead of pinning it to either edge.
            top.linkTo(scoresBackground.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(scoresBackground.bottom)
        }
    }
}
