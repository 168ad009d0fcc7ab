package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer

class EmptyContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A non-skipping composer, or p2 such as 3, emits empty content.
        if (((p2 and 11) xor 2) != 0 || !p1.skipping) {
            return
        }
        p1.skipToGroupEnd()
    }
}
