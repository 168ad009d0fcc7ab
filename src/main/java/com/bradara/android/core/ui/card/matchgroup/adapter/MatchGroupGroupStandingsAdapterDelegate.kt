/*
 * Shows CardViewGroupStandingsMiniModel items in the match-group mini-card list. Unlike its
 * sibling delegates, it declares that model as its item type, so the base class casts the item
 * itself once isForViewType has accepted it. Binding then needs no cast of its own.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.matchgroup.viewholder.MatchGroupMiniCardGroupStandingsViewHolder

class MatchGroupGroupStandingsAdapterDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<CardViewGroupStandingsMiniModel, Any, MatchGroupMiniCardGroupStandingsViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is CardViewGroupStandingsMiniModel
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as MatchGroupMiniCardGroupStandingsViewHolder).onViewRecycled()
    }

    override fun onBindViewHolder(
        item: CardViewGroupStandingsMiniModel,
        holder: MatchGroupMiniCardGroupStandingsViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item, theme)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        MatchGroupMiniCardGroupStandingsViewHolder.create(parent)
}
