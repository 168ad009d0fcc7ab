/*
 * Shows MiniCardNotPlayingViewModel items in the match-group mini-card list. A type check decides
 * which items it handles, and it creates a MatchGroupMiniCardNotPlayingViewHolder for them. It
 * binds each item with the theme from its constructor and hands recycling to the holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardNotPlayingViewHolder

class MatchGroupNotPlayingAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardNotPlayingViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is MiniCardNotPlayingViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardNotPlayingViewHolder,
        payload: List<Any>
    ) {
        // Only MiniCardNotPlayingViewModel items reach this point, because of isForViewType, so
        // the cast holds; the theme is the same on every bind.
        viewHolder.bind(item as MiniCardNotPlayingViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardNotPlayingViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardNotPlayingViewHolder)?.onViewRecycled()
    }
}
