/*
 * Shows MiniCardImageViewModel items in the match-group mini-card list using a
 * MatchGroupMiniCardImageViewHolder. Items are matched by a type check, bound with the theme
 * passed at construction, and have their recycling forwarded to the holder.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardImageViewHolder

class MatchGroupStaticAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<Any, Any, MatchGroupMiniCardImageViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean = item is MiniCardImageViewModel

    override fun onBindViewHolder(
        item: Any,
        viewHolder: MatchGroupMiniCardImageViewHolder,
        payload: List<Any>
    ) {
        // The cast is backed by isForViewType, which admits only MiniCardImageViewModel items, and
        // the stored theme is applied on every bind.
        viewHolder.bind(item as MiniCardImageViewModel, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MatchGroupMiniCardImageViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? MatchGroupMiniCardImageViewHolder)?.onViewRecycled()
    }
}
