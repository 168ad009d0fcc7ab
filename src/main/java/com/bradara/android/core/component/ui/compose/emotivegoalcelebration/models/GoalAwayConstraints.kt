/*
 * Centers the away goal element over the away score on both axes by linking each of its four edges
 * to the matching edge of that reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GoalAwayConstraints(private val scoreAway: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(scoreAway.start)
            end.linkTo(scoreAway.end)
            top.linkTo(scoreAway.top)
            bottom.linkTo(scoreAway.bottom)
        }
    }
}
