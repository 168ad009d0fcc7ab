/*
 * Pins a composable to the parent's top, bottom and end, so it sits vertically centred against the
 * end edge.
 */
package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstrainScope

internal object ButtonConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
