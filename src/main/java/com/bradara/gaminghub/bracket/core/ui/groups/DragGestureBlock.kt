/*
 * Runs the vertical drag-to-reorder gesture for one group's standings list. When invoked with a
 * coroutine scope, it passes detectFilteredVerticalDragGestures a hit test over the recorded
 * handle rectangles, a start handler, end and drop handlers built from scope and resetDraggable,
 * and a per-move callback. Each move shifts the dragged row's offset and animates it there. It
 * then looks for the row slot under the dragged row's center, and if there is one, switchItems
 * reorders localPredictions and calls predict. draggableTeam and draggableRowOffsetY are shared
 * with the start handler and with the rendering code.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragGestureBlock(
    private val pointerInputScope: PointerInputScope,
    private val draggableHandlePositions: SnapshotStateMap<Int, Rect>,
    private val rowContainer: MutableState<Rect>,
    private val haptic: HapticFeedback,
    private val group: SlotWithData,
    private val currentPredictions: State<List<SlotPrediction>>,
    private val draggableTeam: MutableState<SlotTeamWithData?>,
    private val draggableRowOffsetY: Animatable<Float, AnimationVector1D>,
    private val rowHeightPx: Int,
    private val resetDraggable: suspend () -> Unit,
    private val count: Int,
    private val localPredictions: SnapshotStateList<SlotPrediction>,
    private val predict: (SlotTeam, Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        pointerInputScope.detectFilteredVerticalDragGestures(
            DraggableHandleHitTest(draggableHandlePositions, rowContainer),
            DragStartHandler(
                draggableHandlePositions,
                rowContainer,
                haptic,
                group,
                currentPredictions,
                draggableTeam,
                draggableRowOffsetY,
                rowHeightPx,
                scope
            ),
            ResetDraggableOnEnd(scope, resetDraggable),
            ResetDraggableOnDrop(scope, resetDraggable)
        ) { _, dragAmount ->
            draggableTeam.value?.let { team ->
                val newY = draggableRowOffsetY.targetValue + dragAmount
                // rowHeightPx / 2 is integer division, so an odd height rounds down. With
                // rowHeightPx 100 and newY 130 the center is 180, which falls in row 1 (between
                // 100 and 200).
                val rowCenterY = newY + rowHeightPx / 2

                // Row whose vertical bounds contain the dragged row's center
                val targetIndex = (0..<count).firstOrNull {
                    // Both bounds are strict, so a center exactly on a boundary such as 200
                    // matches no row and leaves the order unchanged for that move.
                    rowCenterY > it * rowHeightPx.toFloat() && rowCenterY < it * rowHeightPx.toFloat() + rowHeightPx
                } ?: Int.MIN_VALUE
                // Launched so the gesture callback does not suspend. Because newY is built from
                // targetValue, consecutive drag deltas add onto the pending target rather than
                // onto the value mid-animation.
                scope.launch {
                    draggableRowOffsetY.animateTo(newY)
                }
                // Int.MIN_VALUE marks that no row slot was found, so nothing is switched.
                if (targetIndex != Int.MIN_VALUE) {
                    switchItems(
                        group,
                        localPredictions,
                        team.slotTeam,
                        targetIndex,
                        predict
                    )
                }
            }
        }
    }
}
