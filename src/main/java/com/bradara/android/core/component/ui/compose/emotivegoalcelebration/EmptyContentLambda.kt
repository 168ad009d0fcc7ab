package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer

class EmptyContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only p2 with (p2 and 11) == 2, such as 2, on a skipping composer avoids the throw.
        if (((p2 and 11) xor 2) != 0 || !p1.skipping) {
            throw NullPointerException()
        }
        p1.skipToGroupEnd()
    }
}
