package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * The constraint set of a pot row (logo, team name, follow button) and the layout ids it places.
 */
internal object DrawPotRowConstraint {
    enum class LayoutId {
        LOGO,
        TEXT,
        BUTTON
    }

    val constraintSet: ConstraintSetScope.() -> Unit = DrawPotRowConstraintSet
}
