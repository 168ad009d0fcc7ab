package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer

class EmptyContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A non-skipping composer, or changed such as 3, emits empty content.
        if (((changed and 11) xor 2) != 0 || !composer.skipping) {
            return
        }
        composer.skipToGroupEnd()
    }
}
