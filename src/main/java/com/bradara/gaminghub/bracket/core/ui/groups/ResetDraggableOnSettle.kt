/*
 * Clears the dragged team when the Animatable it receives sits exactly at the given offset, using
 * exact float equality, and leaves draggableTeam unchanged otherwise.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData

internal class ResetDraggableOnSettle(
    private val offset: Float,
    private val draggableTeam: MutableState<SlotTeamWithData?>
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override operator fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        if (animatable.value == offset) {
            draggableTeam.value = null
        }
    }
}
