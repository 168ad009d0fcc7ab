/*
 * Starts a drag from a press on a row handle: it finds the handle rectangle under the press,
 * records the team predicted for that row in draggableTeam, gives long-press haptic feedback, and
 * animates draggableRowOffsetY to that row's top. The press offset is relative to the row
 * container but the handle rectangles are not, so the offset is shifted by the container's
 * top-left before hit testing.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragStartHandler(
    private val handlePositions: SnapshotStateMap<Int, Rect>,
    private val rowContainer: MutableState<Rect>,
    private val haptic: HapticFeedback,
    private val group: SlotWithData,
    private val currentPredictions: State<List<SlotPrediction>>,
    private val draggableTeam: MutableState<SlotTeamWithData?>,
    private val draggableRowOffsetY: Animatable<Float, AnimationVector1D>,
    private val rowHeightPx: Int,
    private val scope: CoroutineScope
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // Keys act as zero-based row indices; a press outside every handle returns with no
        // feedback and no state change.
        val pair = handlePositions.entries.firstOrNull {
            it.value.contains(offset + rowContainer.value.topLeft)
        } ?: return

        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // The dragged team is the one predicted at the standing of the grabbed row
        draggableTeam.value = group.teams?.firstOrNull {
            // Standings are one-based, so key 0 matches standing 1; if no team matches,
            // draggableTeam becomes null.
            val prediction = currentPredictions.value.firstOrNull { pred ->
                pred.standing == pair.key + 1
            }
            return@firstOrNull it.team?.id == prediction?.teamId
        }
        // Launched in the gesture's scope: the animation needs the composition's frame clock.
        scope.launch {
            // For example, key 2 with rowHeightPx 60 animates to 120f.
            draggableRowOffsetY.animateTo(pair.key.toFloat() * rowHeightPx)
        }
    }
}
