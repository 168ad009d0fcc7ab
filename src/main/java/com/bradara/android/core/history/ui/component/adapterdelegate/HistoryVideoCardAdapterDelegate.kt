/*
 * Claims CardVideoViewModel items and draws them on the shared video card view holder, passing the
 * theme at each bind rather than at creation. Its Theme comes from the core theme package, not the
 * one the other history delegates use.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.component.videocard.VideoCardViewHolder

/**
 * Shows a video (a match's highlights) on the shared video card.
 */
class HistoryVideoCardAdapterDelegate(
    private val theme: Theme
) : AbsListItemAdapterDelegate<CardVideoViewModel, Any, VideoCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is CardVideoViewModel

    override fun onCreateViewHolder(parent: ViewGroup): VideoCardViewHolder =
        VideoCardViewHolder.create(parent)

    override fun onBindViewHolder(
        item: CardVideoViewModel,
        viewHolder: VideoCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, theme)
    }
}
