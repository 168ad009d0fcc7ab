/*
 * Anchors the scores background 72dp below the parent top and centers it horizontally, and most
 * other celebration elements are positioned relative to this reference.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ScoresBackgroundConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 72.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
