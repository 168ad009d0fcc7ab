/*
 * Pins the close button to the top-end corner of the parent, inset on both edges by the screen
 * margin taken from the UefaSizes passed in.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models

import androidx.constraintlayout.compose.ConstrainScope
import com.bradara.feature.core.panenka.compose.UefaSizes

internal class CloseButtonConstraints(private val sizes: UefaSizes) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = sizes.screenMargin)
            end.linkTo(parent.end, margin = sizes.screenMargin)
        }
    }
}
