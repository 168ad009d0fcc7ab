/*
 * Plugs player rows into an adapter-delegates list: items that are PlayerRowViewModel get a
 * PlayerRowViewHolder, and every bind passes the delegate's fixed competitionId along with the
 * item.
 */
package com.bradara.android.core.ui.component.rows.player

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class PlayerRowAdapterDelegate(val competitionId: String) :
    AbsListItemAdapterDelegate<PlayerRowViewModel, Any, PlayerRowViewHolder>() {
    override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is PlayerRowViewModel
    /**
     * Payloads are ignored, so partial updates rebind the whole row.
     */
    override fun onBindViewHolder(item: PlayerRowViewModel, viewHolder: PlayerRowViewHolder, payloads: List<Any>) =
        viewHolder.bind(item, competitionId)

    override fun onCreateViewHolder(parent: ViewGroup): PlayerRowViewHolder = PlayerRowViewHolder.create(parent)
}
