package com.bradara.android.core.ui.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the first item of a list shown under a fragment's toolbar that toolbar's height as top
 * space, so the list starts below it. With includeAppBar the whole app bar's height is used.
 */
class ToolbarSpaceItemDecoration(
    private val fragment: BaseFragment,
    private val includeAppBar: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) return
        val toolbarHeight = fragment.toolbar?.height ?: 0
        outRect.top = if (includeAppBar) fragment.appBarLayout?.height ?: toolbarHeight else toolbarHeight
    }
}
