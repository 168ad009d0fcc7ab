/*
 * Centers the home goal element over the home score on both axes by linking each of its four edges
 * to the matching edge of that reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GoalHomeConstraints(private val scoreHome: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(scoreHome.start)
            end.linkTo(scoreHome.end)
            top.linkTo(scoreHome.top)
            bottom.linkTo(scoreHome.bottom)
        }
    }
}
