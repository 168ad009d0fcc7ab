/*
 * Stateless twin of ToolingSemanticsLambda: each semantics receiver goes to ToolingUtilsKt.a with
 * null in place of a Measurer.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ToolingUtilsKt

class ToolingSemanticsLambda2 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(p1, null)
    }
}
