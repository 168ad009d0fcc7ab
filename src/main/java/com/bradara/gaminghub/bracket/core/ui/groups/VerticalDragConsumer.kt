package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

// Reports the vertical part of each position change, then consumes the change.
internal class VerticalDragConsumer(
    private val onVerticalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit
) : (PointerInputChange) -> Unit {

    override fun invoke(change: PointerInputChange) {
        // Only the y component is forwarded; horizontal movement is dropped.
        onVerticalDrag(change, change.positionChange().y)
        // Consumed after the callback, so the callback sees the change unconsumed.
        change.consume()
    }
}
