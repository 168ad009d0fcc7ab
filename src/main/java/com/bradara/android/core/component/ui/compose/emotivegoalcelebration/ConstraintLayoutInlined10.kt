/*
 * Composable lambda that, unless the group can be skipped, has the measurer create its design
 * elements and then runs the wrapped content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ConstraintLayoutInlined10(measurer: Measurer, content: ComposableLambdaImpl) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    val `$optionalRecomposeScope`: Int = 1572912
    @JvmField
    val `$measurer`: Measurer = measurer
    @JvmField
    val `$content`: Function2<Composer, Int, Any?> = content
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        // The skip path is taken only when the masked change flags equal 2 and the composer
        // reports that it is skipping.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            `$measurer`.createDesignElements(`$composer`, 8)
            // 1572912 shr 18 is 6, and 6 and 14 is 6, so the content always receives 6 as its
            // changed flags.
            `$content`.invoke(`$composer`, `$optionalRecomposeScope` shr 18 and 14)
        }
    }
}
