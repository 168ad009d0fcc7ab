package com.bradara.feature.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Stores the measured width of the positioned layout in the given state
 */
internal class HeaderSizeChangeListener(private val sizeState: MutableState<Int?>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only the width in pixels is kept. This runs on every global repositioning, not only on
        // size changes.
        sizeState.value = coordinates.size?.width
    }
}
