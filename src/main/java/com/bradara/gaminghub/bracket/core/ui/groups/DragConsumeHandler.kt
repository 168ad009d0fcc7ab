package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// Consumes the change and records the slop only when the gesture filter accepts the change's offset.
internal class DragConsumeHandler(
    private val consumeDragGesture: (Offset) -> Boolean,
    private val overSlop: Ref.FloatRef
) : (PointerInputChange, Float) -> kotlin.Unit {
    override operator fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Rejected changes stay unconsumed and leave overSlop at its previous value.
        if (consumeDragGesture(change.position)) {
            change.consume()
            // Overwrites any earlier value, so only the latest accepted amount is kept.
            overSlop.element = dragAmount
        }
    }
}
