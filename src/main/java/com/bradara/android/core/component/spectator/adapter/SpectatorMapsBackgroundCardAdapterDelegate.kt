/*
 * Lets a delegate-based list adapter show SpectatorMapsBackgroundCardViewModel items. An item is
 * claimed when it has that type. Its holder is created through the holder's own factory, bound
 * with the model, and unbound when the list recycles it, so a reused view starts without the old
 * card's state.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorMapsBackgroundCardViewModel
import com.bradara.android.core.ui.spectator.SpectatorMapsBackgroundCardViewHolder

class SpectatorMapsBackgroundCardAdapterDelegate :
    AbsListItemAdapterDelegate<SpectatorMapsBackgroundCardViewModel, Any, SpectatorMapsBackgroundCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Because the item list is typed Any, this instance check is what routes maps background
        // models to this delegate and not to another one.
        return item is SpectatorMapsBackgroundCardViewModel
    }

    /**
     * The cast relies on the list sending this delegate only the holders it created. Calling
     * unbind after super clears the bound model before the view is reused.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as SpectatorMapsBackgroundCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: SpectatorMapsBackgroundCardViewModel,
        viewHolder: SpectatorMapsBackgroundCardViewHolder,
        payload: List<Any>
    ) {
        // The payload is ignored, so any change to the item rebinds the card in full.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpectatorMapsBackgroundCardViewHolder {
        return SpectatorMapsBackgroundCardViewHolder.create(parent)
    }
}
