/*
 * Shows HeadToHeadMiniCardViewModel items in the match-group mini-card list. It accepts items by a
 * type check and creates a MatchGroupMiniCardHeadToHeadViewHolder for them. Each item is bound
 * with the construction-time theme, and recycle callbacks are passed to that holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.matchgroup.HeadToHeadMiniCardViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardHeadToHeadViewHolder

class MatchGroupHeadToHeadAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardHeadToHeadViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is HeadToHeadMiniCardViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardHeadToHeadViewHolder,
        payload: List<Any>
    ) {
        // The cast is backed by the type check in isForViewType, and the theme is the one shared
        // by the whole adapter.
        viewHolder.bind(item as HeadToHeadMiniCardViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardHeadToHeadViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardHeadToHeadViewHolder)?.onViewRecycled()
    }
}
