/*
 * Sets a bottom gap of half the base spacing below a live blog row, chosen by the view model types
 * of the two entries that getItemPair returns for that view. Left, top and right offsets are
 * always zero. A null pair, or a null entry on either side, gives no gap.
 */
package com.bradara.android.core.component.eidosliveblog.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.regular.MatchEventRegularViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.uel.R

class EidosLiveBlogSpacingItemDecoration(
    context: Context,
    liveBlogAdapter: EidosLiveBlogAdapter
) :
    EidosLiveBlogItemDecoration(liveBlogAdapter) {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.base_spacing_half)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPair = getItemPair(view, parent)
        val currentItem = itemPair?.first
        val nextItem = itemPair?.second

        // Regular and bold events run together with no gap, while reporter comments and unknown
        // types get a gap. A bold event whose comment is visible never has a gap on either side.
        // For example, regular then bold gives false, and comment then regular gives true.
        val applySpacing =
            if (currentItem != null && nextItem != null) when (currentItem) {
                is MatchReporterCommentViewModel -> when (nextItem) {
                    is MatchReporterCommentViewModel,
                    is MatchEventRegularViewModel -> true
                    is MatchEventBoldViewModel -> !nextItem.isCommentVisible
                    else -> true
                }
                is MatchEventRegularViewModel -> when (nextItem) {
                    is MatchReporterCommentViewModel -> true
                    is MatchEventRegularViewModel,
                    is MatchEventBoldViewModel -> false
                    else -> true
                }
                is MatchEventBoldViewModel -> when {
                    currentItem.isCommentVisible -> false
                    else -> when (nextItem) {
                        is MatchReporterCommentViewModel -> true
                        is MatchEventRegularViewModel,
                        is MatchEventBoldViewModel -> false
                        else -> true
                    }
                }
                else -> when (nextItem) {
                    is MatchReporterCommentViewModel,
                    is MatchEventRegularViewModel -> true
                    is MatchEventBoldViewModel -> !nextItem.isCommentVisible
                    else -> true
                }
            } else false

        outRect.apply {
            left = 0
            top = 0
            right = 0

            // Only the bottom edge carries the gap, so the spacing sits below the row.
            bottom = if (applySpacing) spacing else 0
        }
    }
}
