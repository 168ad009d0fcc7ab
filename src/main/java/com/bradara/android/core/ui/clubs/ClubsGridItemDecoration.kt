/*
 * Adds insets around grid cells, using the span lookup to find each child's span size and row.
 * Rows receive bottom spacing. Single-span cells receive half the column spacing on each side, so
 * two neighbours end up one full columnSpacing apart.
 */
package com.bradara.android.core.ui.clubs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ClubsGridItemDecoration(private val spanSizeLookup: GridLayoutManager.SpanSizeLookup) : RecyclerView.ItemDecoration() {
    var columnSpacing = 0
    var rowSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager?

        if (position < 0 || layoutManager == null) {
            return
        }

        val itemSpan = spanSizeLookup.getSpanSize(position)
        val itemRow = spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
        val lastRow = spanSizeLookup.getSpanGroupIndex(state.itemCount - 1, layoutManager.spanCount)

        // The first row only gets its top set to 0. The last row gets rowSpacing below it, and
        // middle rows use columnSpacing below. Nothing is set while rowSpacing is 0.
        if (rowSpacing > 0) {
            if (itemRow == 0) {
                outRect.top = 0
            } else if (itemRow == lastRow) {
                outRect.bottom = rowSpacing
            } else {
                outRect.bottom = columnSpacing
            }
        }

        // For example, a columnSpacing of 16 gives 8 px on each side. Items spanning more than one
        // column get no side insets.
        if (itemSpan == 1 && columnSpacing > 0) {
            outRect.left = columnSpacing / 2
            outRect.right = columnSpacing / 2
        }
    }
}
