package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal class DraggableHandleHitTest(
    private val handlePositions: SnapshotStateMap<Int, Rect>,
    private val rowContainer: MutableState<Rect>
) : (Offset) -> Boolean {
    /**
     * True if the offset falls inside any recorded handle. An empty map always gives false.
     */
    override fun invoke(offset: Offset): Boolean {
        // The offset is relative to the row container, the handle positions are not
        return handlePositions.entries.any {
            it.value.contains(offset + rowContainer.value.topLeft)
        }
    }
}
