/*
 * Draws a video carousel. Each holder is created with the optional click listener, and each bind
 * replaces the holder's inner adapter items with the model's videos. Only entries that are
 * SmallVideoCardViewModel are kept, so other kinds of video in the list are left out of the
 * carousel.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.history.databinding.HistoryVideoCarouselCardBinding
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.viewholder.classicgame.HistoryVideoCarouselCardViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A carousel of video cards.
 */
class HistoryVideoCarouselAdapterDelegate(
    private val listener: HistoryVideoCarouselCardViewHolder.ClickListener?,
) : AbsListItemAdapterDelegate<HistoryVideoCarouselCardViewModel, Any, HistoryVideoCarouselCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryVideoCarouselCardViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistoryVideoCarouselCardViewHolder =
        HistoryVideoCarouselCardViewHolder(
            HistoryVideoCarouselCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        item: HistoryVideoCarouselCardViewModel,
        viewHolder: HistoryVideoCarouselCardViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Clearing first means a recycled carousel never keeps videos from the item it showed
        // before.
        viewHolder.itemAdapter.items.clear()
        viewHolder.itemAdapter.items.addAll(item.videos.filterIsInstance<SmallVideoCardViewModel>())
        // The whole list is swapped, so a full refresh is signalled; the matching lint warning is
        // suppressed above.
        viewHolder.itemAdapter.notifyDataSetChanged()
    }
}
