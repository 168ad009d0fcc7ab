package com.bradara.android.core.history.ui.component

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.R

/**
 * Puts the base padding above every item of a history list and below the last one, so the cards
 * stand apart.
 */
class HistoryItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.base_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = spacing
        if (position == state.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
