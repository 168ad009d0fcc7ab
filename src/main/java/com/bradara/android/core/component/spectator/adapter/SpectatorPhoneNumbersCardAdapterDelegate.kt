/*
 * Lets a delegate-based list adapter show SpectatorPhoneNumbersCardViewModel items. The delegate
 * claims items of that type, creates the holder through its factory, binds it with the model, and
 * unbinds it on recycling. Recycling therefore releases the previous model before the holder is
 * bound again.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.phonenumber.SpectatorPhoneNumbersCardViewModel
import com.bradara.android.core.ui.spectator.SpectatorPhoneNumbersCardCardViewHolder

class SpectatorPhoneNumbersCardAdapterDelegate :
    AbsListItemAdapterDelegate<SpectatorPhoneNumbersCardViewModel, Any, SpectatorPhoneNumbersCardCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Only this type check decides whether an item is handled here. The base class then casts
        // the item to the model type for binding.
        return item is SpectatorPhoneNumbersCardViewModel
    }

    /**
     * The cast assumes that the recycled holder came from this delegate's onCreateViewHolder.
     * unbind runs after the base class handling.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as SpectatorPhoneNumbersCardCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: SpectatorPhoneNumbersCardViewModel,
        viewHolder: SpectatorPhoneNumbersCardCardViewHolder,
        payload: List<Any>
    ) {
        // The payload is not used, so every bind redraws the whole phone numbers card.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpectatorPhoneNumbersCardCardViewHolder {
        return SpectatorPhoneNumbersCardCardViewHolder.create(parent)
    }
}
