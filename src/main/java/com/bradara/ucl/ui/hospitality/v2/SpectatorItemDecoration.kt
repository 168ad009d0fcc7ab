/*
 * Gives hub list rows vertical spacing of half the base spacing, read once at construction. Each
 * row gets that margin above it, except the first row, a predictor card row and the row right
 * after one, which get none. The last row gets the margin below it as well.
 */
package com.bradara.ucl.ui.hospitality.v2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bradara.ucl.R
import com.bradara.ucl.ui.card.SpectatorPredictorCardViewHolder

class SpectatorItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(R.dimen.base_spacing_half)

    /**
     * With no adapter attached this returns Int.MAX_VALUE, so no row takes the last-row branch.
     */
    private fun getMaxPosition(parent: RecyclerView): Int = parent.adapter?.let { it.itemCount - 1 } ?: Int.MAX_VALUE

    /**
     * Checks the row one layout position above; if that holder is not currently laid out, the
     * result is false.
     */
    private fun isAfterPredictorCard(view: View, parent: RecyclerView): Boolean =
        parent.findViewHolderForLayoutPosition(parent.getChildLayoutPosition(view) - 1) is SpectatorPredictorCardViewHolder

    private fun isPredictorCard(view: View, parent: RecyclerView): Boolean =
        parent.getChildViewHolder(view) is SpectatorPredictorCardViewHolder

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val maxPosition = getMaxPosition(parent)
        // For example, with 5 rows and no predictor cards, rows 1 to 3 get margin on top only and
        // row 4 gets it on top and bottom.
        if (isPredictorCard(view, parent) || isAfterPredictorCard(view, parent) || position == 0) {
            outRect.top = 0
            outRect.bottom = 0
        } else if (position == maxPosition) {
            outRect.top = margin
            outRect.bottom = margin
        } else {
            outRect.top = margin
            outRect.bottom = 0
        }
    }
}
