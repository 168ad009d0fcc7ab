/*
 * Lets a list adapter built from adapter delegates show SpectatorBackgroundCardViewModel items in
 * their own view holders. Selection is a type check on each item. When a holder is recycled, it is
 * unbound so it no longer holds the previous model. The class is internal, so only code in the
 * same module can register it.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBackgroundCardViewHolder
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBackgroundCardViewModel

internal class SpectatorBackgroundCardAdapterDelegate :
    AbsListItemAdapterDelegate<SpectatorBackgroundCardViewModel, Any, SpectatorBackgroundCardViewHolder>() {
    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // An item that passes this check is cast to the view model type by the base class before
        // onBindViewHolder is called.
        return item is SpectatorBackgroundCardViewModel
    }

    /**
     * The cast assumes that every holder routed here was made by onCreateViewHolder below. super
     * runs first, then unbind releases whatever the holder took from its model.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as SpectatorBackgroundCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: SpectatorBackgroundCardViewModel,
        viewHolder: SpectatorBackgroundCardViewHolder,
        payload: List<Any>
    ) {
        // The payload list is not read, so every bind, including partial-change notifications,
        // rebinds the whole card.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpectatorBackgroundCardViewHolder {
        return SpectatorBackgroundCardViewHolder.create(parent)
    }
}
