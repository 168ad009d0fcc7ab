package com.bradara.android.core.component.eidosliveblog.itemdecoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.eidosliveblog.adapter.EidosLiveBlogAdapter

/**
 * Base of the live blog's item decorations, which look at the content of a post and of the post
 * below it to decide what to draw between them.
 */
abstract class EidosLiveBlogItemDecoration(
    private val liveBlogAdapter: EidosLiveBlogAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * The content of the post shown by [view] and of the post after it, or null when the view is
     * not bound to a post or is the last one.
     */
    protected fun getItemPair(view: View, parent: RecyclerView): Pair<Any?, Any?>? {
        val position = parent.getChildAdapterPosition(view)
        val items = liveBlogAdapter.items ?: return null
        if (position == RecyclerView.NO_POSITION || position + 1 >= items.size) return null
        return items[position].data to items[position + 1].data
    }
}
