/*
 * Walks the visible children on each draw and asks the base class for each child's post content
 * and that of the post below. It moves the canvas to the child's bottom edge and lets DividerShape
 * paint the line there.
 */
package com.bradara.android.core.component.eidosliveblog.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.regular.MatchEventRegularViewModel

/**
 * Draws a divider line between two match events that follow each other; the spacing decoration
 * keeps such events flush, so the line is what parts them.
 */
class EidosLiveBlogDividerItemDecoration(
    context: Context,
    liveBlogAdapter: EidosLiveBlogAdapter
) : EidosLiveBlogItemDecoration(liveBlogAdapter) {

    private val dividerShape = DividerShape(context, liveBlogAdapter)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            // Skips views not bound to a post and the last post, which has nothing below it.
            val itemPair = getItemPair(child, parent) ?: continue
            if (itemPair.first.isMatchEvent() && itemPair.second.isMatchEvent()) {
                canvas.save()
                // Adding translationY keeps the line under a child while it animates; save and
                // restore undo the move, so each child starts from the same origin.
                canvas.translate(0f, child.bottom + child.translationY)
                dividerShape.draw(canvas, paint)
                canvas.restore()
            }
        }
    }

    /**
     * Only the content type is checked, regular or bold.
     */
    private fun Any?.isMatchEvent(): Boolean =
        this is MatchEventRegularViewModel || this is MatchEventBoldViewModel
}
