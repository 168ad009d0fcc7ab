/*
 * Constrains the text between two sibling references: vertically centred in the parent,
 * horizontally anchored to the logo's end and the button's start.
 */
package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Both references must come from the same constraint set scope as the text they constrain.
 */
internal class TextConstraint(
    private val logoReference: ConstrainedLayoutReference,
    private val buttonReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // Placed between the logo and the button
        scope.start.linkTo(logoReference.end)
        scope.end.linkTo(buttonReference.start)
        // With wrapContent and both side links, the text keeps its own width and is centred in the
        // gap, not stretched to fill it.
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
