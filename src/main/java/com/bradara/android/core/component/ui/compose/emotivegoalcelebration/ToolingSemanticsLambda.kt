/*
 * Semantics block passing each receiver to ToolingUtilsKt.a with a null Measurer; it keeps no
 * state of its own.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ToolingUtilsKt

class ToolingSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(p1, null)
    }
}
