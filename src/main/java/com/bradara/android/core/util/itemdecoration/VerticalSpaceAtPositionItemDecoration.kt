package com.bradara.android.core.util.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels above the item at [position] only, e.g. to set the first entry apart from
 * a sponsor bar above it.
 */
class VerticalSpaceAtPositionItemDecoration(
    private val position: Int,
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == position) {
            outRect.top = space
        }
    }
}
