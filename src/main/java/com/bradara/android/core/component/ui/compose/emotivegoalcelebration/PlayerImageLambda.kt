/*
 * Replays PlayerImage with the stored side and imageUrl for a given Composer, ignoring p2;
 * imageUrl is passed last, after the Composer and updated flags.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PlayerImageLambda(
    private val imageUrl: String,
    private val side: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PlayerImage(this.side, updateChangedFlags(this.changed or 1), p1, this.imageUrl)
    }
}
