/*
 * Gives each item in a vertical RecyclerView a top and bottom offset of half a card margin,
 * doubling the gap at the start and end of the list. The first item gets no top gap when its view
 * holder is a PresentedByViewHolder.
 */
package com.bradara.android.core.component.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.base.PresentedByViewHolder
import com.bradara.uel.R

/**
 * ItemDecoration implementation that applies an offset and margin to each item
 * rendered in a vertical [RecyclerView].
 */
class RecyclerViewSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.card_half_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter, Int.MAX_VALUE is used so no real position matches the last-item
        // case.
        val lastPosition = parent.adapter?.let {
            it.itemCount - 1
        } ?: Int.MAX_VALUE

        // A one-item list matches 0 first, so it gets only single spacing at the bottom.
        when (position) {
            0 -> {
                outRect.top = if (parent.getChildViewHolder(view) is PresentedByViewHolder) {
                    0
                } else {
                    // double spacing at the list edges
                    spacing * 2
                }
                outRect.bottom = spacing
            }

            lastPosition -> {
                outRect.top = spacing
                // double spacing at the list edges
                outRect.bottom = spacing * 2
            }

            else -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
        }
    }
}
