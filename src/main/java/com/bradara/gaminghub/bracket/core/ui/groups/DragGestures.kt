package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import kotlin.jvm.internal.Ref

/**
 * Vertical drag detection that only starts a drag when [consumeDragGesture] accepts the position
 * of the pointer once it passed the touch slop; other gestures are left to the parents.
 */
internal suspend fun PointerInputScope.detectFilteredVerticalDragGestures(
    consumeDragGesture: (Offset) -> Boolean,
    onDragStart: (Offset) -> Unit = IgnoreDragOffset,
    onDragEnd: () -> Unit = IgnoreDragEnd,
    onDragCancel: () -> Unit = IgnoreDragCancel,
    onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit
) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val overSlop = Ref.FloatRef()
        val drag = awaitVerticalTouchSlopOrCancellation(down.id, DragConsumeHandler(consumeDragGesture, overSlop))
        // The slop only counts once the filter accepts a change (DragConsumeHandler consumes it);
        // null means the pointer went up or the gesture was cancelled first.
        if (drag != null) {
            onDragStart(drag.position)
            onVerticalDrag(drag, overSlop.element)
            if (verticalDrag(drag.id, VerticalDragConsumer(onVerticalDrag))) {
                onDragEnd()
            } else {
                onDragCancel()
            }
        }
    }
}

/**
 * Moves [slotTeam] to the row [targetIndex] of the group: the team standing there takes the
 * dragged team's former standing. Both new standings go to [predict].
 */
internal fun switchItems(
    group: SlotWithData,
    localPredictions: SnapshotStateList<SlotPrediction>,
    slotTeam: SlotTeam,
    targetIndex: Int,
    predict: (SlotTeam, Int) -> Unit
) {
    val targetStanding = targetIndex + 1
    val draggedIndex = localPredictions.indexOfFirst { it.id == slotTeam.id }
    if (draggedIndex < 0) return
    val fromStanding = localPredictions[draggedIndex].standing
    if (fromStanding == targetStanding) return

    val otherIndex = localPredictions.indexOfFirst { it.standing == targetStanding }
    localPredictions[draggedIndex] = localPredictions[draggedIndex].copy(standing = targetStanding)
    predict(slotTeam, targetStanding)
    if (otherIndex >= 0) {
        val other = localPredictions[otherIndex]
        localPredictions[otherIndex] = other.copy(standing = fromStanding)
        group.teams?.firstOrNull { it.slotTeam.id == other.id }?.let { predict(it.slotTeam, fromStanding) }
    }
}
