/*
 * Draws a GamingItemsCardPost inside a list of live blog posts. isForViewType claims only posts of
 * that class. Every holder created is remembered, and onPause and onResume go to each remembered
 * holder, which passes them to its inner game adapter.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.rest.liveblog.model.PostsResponse

class GamingItemsCardDelegate(
    private val onGameDismissListener: GamingItemsCardViewHolder.OnGameDismissListener?
) : AbsListItemAdapterDelegate<GamingItemsCardPost, PostsResponse.BasePost, GamingItemsCardViewHolder>() {

    /**
     * Filled in onCreateViewHolder and never emptied here, so it holds every card holder this
     * delegate has created.
     */
    private val viewHolders: MutableSet<GamingItemsCardViewHolder> = HashSet()

    fun onPause() {
        viewHolders.forEach { it.onPause() }
    }

    fun onResume() {
        viewHolders.forEach { it.onResume() }
    }

    override fun isForViewType(item: PostsResponse.BasePost, items: List<PostsResponse.BasePost>, position: Int): Boolean {
        return item is GamingItemsCardPost
    }

    override fun onBindViewHolder(item: GamingItemsCardPost, viewHolder: GamingItemsCardViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, onGameDismissListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): GamingItemsCardViewHolder {
        return GamingItemsCardViewHolder.create(parent).also { viewHolders.add(it) }
    }
}
