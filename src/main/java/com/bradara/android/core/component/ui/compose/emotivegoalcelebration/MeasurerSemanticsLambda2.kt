/*
 * Same body as MeasurerSemanticsLambda: each semantics receiver goes to ToolingUtilsKt.a together
 * with the stored, possibly null, Measurer.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

class MeasurerSemanticsLambda2(private val measurer: Measurer?) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(p1, this.measurer)
    }
}
