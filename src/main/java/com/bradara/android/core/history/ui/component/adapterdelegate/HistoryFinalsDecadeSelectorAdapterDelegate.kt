/*
 * Draws the decade selector for the finals list. The view holder gets the click listener at
 * creation, and each bind hands it the selector model with its decades and selected position. What
 * a click does is left to the listener passed in.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.history.databinding.HistoryFinalsDecadesSelectorCardRowBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryFinalsDecadeSelectorViewModel
import com.bradara.android.core.history.ui.component.viewholder.finals.HistoryFinalDecadeSelectorViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * The decade picker above the finals.
 */
class HistoryFinalsDecadeSelectorAdapterDelegate(
    private val listener: HistoryFinalDecadeSelectorViewHolder.OnDecadeClickListener,
) : AbsListItemAdapterDelegate<HistoryFinalsDecadeSelectorViewModel, Any, HistoryFinalDecadeSelectorViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryFinalsDecadeSelectorViewModel

    /**
     * The listener is fixed per view holder, so every selector bound to it reports to the same
     * listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup): HistoryFinalDecadeSelectorViewHolder =
        HistoryFinalDecadeSelectorViewHolder(
            HistoryFinalsDecadesSelectorCardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener,
        )

    override fun onBindViewHolder(
        item: HistoryFinalsDecadeSelectorViewModel,
        viewHolder: HistoryFinalDecadeSelectorViewHolder,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item)
    }
}
