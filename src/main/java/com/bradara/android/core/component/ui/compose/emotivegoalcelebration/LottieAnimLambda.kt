/*
 * Replays LottieAnim with the stored res, size and loop for a given Composer, ignoring p2; loop
 * goes last, after the Composer.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LottieAnimLambda(
    private val res: Int,
    private val changed: Int,
    private val size: Int,
    private val loop: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        LottieAnim(this.res, updateChangedFlags(this.changed or 1), this.size, p1, this.loop)
    }
}
