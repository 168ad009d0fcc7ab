/*
 * Shows CardArticleViewModel items in the match-group mini-card list. It claims items by a plain
 * type check and creates a MatchGroupMiniCardArticleViewHolder for them. It binds each item with
 * the theme given at construction and passes recycling on to the holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardArticleViewHolder

class MatchGroupArticleAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardArticleViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is CardArticleViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardArticleViewHolder,
        payload: List<Any>
    ) {
        // The cast holds because isForViewType accepts only CardArticleViewModel items, and the
        // same theme instance is passed on every bind.
        viewHolder.bind(item as CardArticleViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardArticleViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardArticleViewHolder)?.onViewRecycled()
    }
}
