/*
 * Renders SpacingViewModel items in a delegated list as blank full-width Views whose height is
 * read from each item's dimension resource at bind time.
 */
package com.bradara.android.core.ui.view

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class SpacingAdapterDelegate : AbsListItemAdapterDelegate<SpacingViewModel, Any, SpacingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): SpacingViewHolder {
        return SpacingViewHolder(View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is SpacingViewModel

    override fun onBindViewHolder(item: SpacingViewModel, viewHolder: SpacingViewHolder, payloads: MutableList<Any>) {

        val height = viewHolder.itemView.resources.getDimensionPixelSize(item.heightDimenRes)
        // Writes into the params made in onCreateViewHolder; every bind overwrites the height, so
        // a recycled holder takes the new item's size.
        viewHolder.itemView.layoutParams.height = height
    }
}
