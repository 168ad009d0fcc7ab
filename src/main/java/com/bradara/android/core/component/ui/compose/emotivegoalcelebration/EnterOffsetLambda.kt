/*
 * Maps a full size to itself, so 120 stays 120.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

internal object EnterOffsetLambda : Function1<Int, Int> {
    override fun invoke(fullSize: Int): Int = fullSize
}
