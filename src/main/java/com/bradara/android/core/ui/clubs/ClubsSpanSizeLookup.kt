package com.bradara.android.core.ui.clubs

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Club tiles take one column of the grid; headers and the footer take the whole row.
 */
class ClubsSpanSizeLookup(private val adapter: ClubsAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (adapter.items?.getOrNull(position) is ClubGridViewModel) 1 else FULL_ROW_SPAN

    companion object {
        /** The clubs grid has four columns. */
        const val FULL_ROW_SPAN = 4
    }
}
