/*
 * Places the home logo 38dp before the start edge of the scores background and centers it
 * vertically on the background by linking top and bottom to the same reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LogoHomeConstraints(private val scoresBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(scoresBackground.top)
            bottom.linkTo(scoresBackground.bottom)
            // Only an end link is set horizontally, so the logo keeps exactly this offset from the
            // background.
            end.linkTo(scoresBackground.start, margin = 38.dp)
        }
    }
}
