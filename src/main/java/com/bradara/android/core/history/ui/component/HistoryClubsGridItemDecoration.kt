package com.bradara.android.core.history.ui.component

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.R

/**
 * Spaces the club logos of a grid: half the base padding around each cell, and the full base
 * padding at the grid's outer edges. Items spanning the whole row (headers) get the outer padding
 * on both sides.
 */
class HistoryClubsGridItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val halfSpacing = resources.getDimensionPixelSize(R.dimen.base_padding_half)
    private val spacing = resources.getDimensionPixelSize(R.dimen.base_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (position == RecyclerView.NO_POSITION || layoutManager == null) return
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        val spanIndex = lookup.getSpanIndex(position, spanCount)
        outRect.left = if (spanIndex == 0) spacing else halfSpacing
        outRect.right = if (spanIndex + spanSize == spanCount) spacing else halfSpacing
        outRect.top = halfSpacing
        outRect.bottom = halfSpacing
    }
}
