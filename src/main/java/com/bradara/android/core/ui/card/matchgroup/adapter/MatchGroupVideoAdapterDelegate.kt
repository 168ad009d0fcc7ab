/*
 * Shows CardVideoViewModel items in the match-group mini-card list. It claims items by type and
 * creates a MatchGroupMiniCardVideoViewHolder for each. Each item is bound with the theme given at
 * construction, and recycling is forwarded to the holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardVideoViewHolder

class MatchGroupVideoAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardVideoViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is CardVideoViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardVideoViewHolder,
        payload: List<Any>
    ) {
        // The cast holds because only CardVideoViewModel items pass isForViewType, and the same
        // theme is used for every bind.
        viewHolder.bind(item as CardVideoViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardVideoViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardVideoViewHolder)?.onViewRecycled()
    }
}
