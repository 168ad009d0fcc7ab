/*
 * Centers the scorer image horizontally in the parent and places it below the scores background.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScorerImageConstraints(private val scoresBackground: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // With top and bottom both linked and a wrap-content height, the image is centered in
            // the span from 68dp below the background down to the parent bottom.
            top.linkTo(scoresBackground.bottom, margin = 68.dp)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.wrapContent
        }
    }
}
