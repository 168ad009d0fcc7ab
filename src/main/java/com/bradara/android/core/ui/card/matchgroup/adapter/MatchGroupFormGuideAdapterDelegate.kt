/*
 * Shows MiniCardFormGuideViewModel items in the match-group mini-card list. Items are claimed by a
 * type check and displayed in a MatchGroupMiniCardFormGuideViewHolder. Each item is bound with the
 * theme fixed at construction, and recycling is passed on to the holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardFormGuideViewHolder

class MatchGroupFormGuideAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardFormGuideViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is MiniCardFormGuideViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardFormGuideViewHolder,
        payload: List<Any>
    ) {
        // The cast cannot fail, because only MiniCardFormGuideViewModel items pass isForViewType.
        // The stored theme is reused for every bind.
        viewHolder.bind(item as MiniCardFormGuideViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardFormGuideViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardFormGuideViewHolder)?.onViewRecycled()
    }
}
