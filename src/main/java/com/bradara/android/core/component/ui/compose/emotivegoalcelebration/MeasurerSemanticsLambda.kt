/*
 * Semantics block that passes each receiver and the Measurer fixed at construction, which may be
 * null, to ToolingUtilsKt.a unchanged.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

class MeasurerSemanticsLambda(private val measurer: Measurer?) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(p1, this.measurer)
    }
}
