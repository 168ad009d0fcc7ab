/*
 * Lets a delegate-based list adapter show SpectatorSimpleCardViewModel items, such as those built
 * by SpectatorSimpleCardViewModelImpl.create. Items of that type are matched, given a holder from
 * its create factory, bound with the model, and unbound when recycled. Unbinding on recycling
 * means a reused holder no longer keeps the earlier card's model.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.spectator.simplecard.SpectatorSimpleCardViewHolder
import com.bradara.android.core.component.ui.spectator.simplecard.SpectatorSimpleCardViewModel

class SpectatorSimpleCardAdapterDelegate :
    AbsListItemAdapterDelegate<SpectatorSimpleCardViewModel, Any, SpectatorSimpleCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // This check accepts any implementation of the simple card interface, not only
        // SpectatorSimpleCardViewModelImpl.
        return item is SpectatorSimpleCardViewModel
    }

    /**
     * The cast assumes that the holder was created by this delegate. unbind follows the base class
     * handling before the view is reused.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as SpectatorSimpleCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: SpectatorSimpleCardViewModel,
        viewHolder: SpectatorSimpleCardViewHolder,
        payload: List<Any>
    ) {
        // The payload is not examined, so each bind reapplies the whole model.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpectatorSimpleCardViewHolder {
        return SpectatorSimpleCardViewHolder.create(parent)
    }
}
