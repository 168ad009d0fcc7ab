/*
 * Composable content wrapper that calls measurer.f and then content, unless the composer can skip
 * this whole group.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutContent(
    private val measurer: Measurer,
    private val content: (Composer, Int) -> Any?
) : Function2<Composer, Int, Unit> {
    private val changed: Int = 1572912

    override fun invoke(p1: Composer, p2: Int) {
        if (((p2 and 11) xor 2) == 0 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            this.measurer.f(p1, 8)
            // (1572912 shr 18) and 14 evaluates to 6, so content always receives 6 as its flags.
            this.content.invoke(p1, (this.changed shr 18) and 14)
        }
    }
}
