/*
 * Builds the constraint set for a row of three layout IDs: logo at the start, button at the end,
 * text between them, each vertically centred.
 */
package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstraintSetScope

internal object DrawPotRowConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val logoReference = scope.createRefFor(DrawPotRowConstraint.LayoutId.LOGO)
        val textReference = scope.createRefFor(DrawPotRowConstraint.LayoutId.TEXT)
        val buttonReference = scope.createRefFor(DrawPotRowConstraint.LayoutId.BUTTON)
        scope.constrain(logoReference, LogoConstraint)
        scope.constrain(buttonReference,ButtonConstraint)
        // The text's constraint takes the logo and button references, so its horizontal edges
        // follow those two items.
        scope.constrain(textReference,TextConstraint(logoReference, buttonReference))
    }
}
