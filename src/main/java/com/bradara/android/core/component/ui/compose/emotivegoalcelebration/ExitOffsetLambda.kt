/*
 * Maps a full size to its negation, so 120 becomes -120.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

internal object ExitOffsetLambda : Function1<Int, Int> {
    override fun invoke(fullSize: Int): Int = -fullSize
}
