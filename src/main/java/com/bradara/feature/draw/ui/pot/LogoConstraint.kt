/*
 * Pins a composable to the parent's top, bottom and start, so it sits vertically centred against
 * the start edge.
 */
package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstrainScope

internal object LogoConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
    }
}
