package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

private class HoveredItemFinder(
    private val count: Int,
    private val rowHeightPx: Int,
    private val rowContainer: MutableState<Rect>,
    private val hoveredItem: MutableIntState
) : (Rect) -> Unit {
    override fun invoke(position: Rect) {
        val rowRect = rowContainer.value
        // Index of the row that contains the center of the dragged item, or Int.MIN_VALUE if none does
        hoveredItem.intValue = (0 until count).firstOrNull { index ->
            val top = rowRect.top + (index * rowHeightPx)
            // Row i spans rowHeightPx from top + i * rowHeightPx. With top 50 and height 100, row
            // 2 covers 250 to 350.
            rowRect.copy(top = top, bottom = top + rowHeightPx).contains(position.center)
        } ?: Int.MIN_VALUE
    }
}
