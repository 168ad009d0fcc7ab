/*
 * Lets a delegate-based list adapter show SpectatorScheduleCardViewModel items. An item of that
 * type is matched, a holder is made by the holder's create factory, and bind fills it from the
 * model. When the list recycles the holder, unbind is called so the reused view carries no state
 * from the previous schedule card.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.spectator.schedulecard.SpectatorScheduleCardViewHolder
import com.bradara.android.core.component.ui.spectator.schedulecard.SpectatorScheduleCardViewModel

class SpectatorScheduleCardAdapterDelegate :
    AbsListItemAdapterDelegate<SpectatorScheduleCardViewModel, Any, SpectatorScheduleCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Matching depends only on the item's runtime type. Position and the other items are not
        // considered.
        return item is SpectatorScheduleCardViewModel
    }

    /**
     * The holder is cast to the schedule card type, which holds as long as only holders created
     * here are passed back to this delegate.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as SpectatorScheduleCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: SpectatorScheduleCardViewModel,
        viewHolder: SpectatorScheduleCardViewHolder,
        payload: List<Any>
    ) {
        // Payloads are ignored, so a partial change still triggers a full bind.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpectatorScheduleCardViewHolder {
        return SpectatorScheduleCardViewHolder.create(parent)
    }
}
