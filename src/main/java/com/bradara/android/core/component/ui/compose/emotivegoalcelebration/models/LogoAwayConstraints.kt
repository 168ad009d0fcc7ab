/*
 * Places the away logo 38dp past the end edge of the scores background and centers it vertically
 * on the background by linking top and bottom to the same reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LogoAwayConstraints(private val scoresBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(scoresBackground.top)
            bottom.linkTo(scoresBackground.bottom)
            // Only a start link is set horizontally, so the logo keeps exactly this offset from
            // the background.
            start.linkTo(scoresBackground.end, margin = 38.dp)
        }
    }
}
