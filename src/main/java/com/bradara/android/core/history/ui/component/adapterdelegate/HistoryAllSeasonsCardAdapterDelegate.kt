/*
 * Draws a decade card. Each view holder is created with a selection listener that calls the
 * onSeasonSelected lambda. Each bind sets the title and builds a fresh grid adapter over the
 * card's seasons, wired to that same listener. A tap in the grid therefore reaches the lambda
 * through the view holder's selectedListener.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.android.core.history.databinding.HistoryAllSeasonsCardBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.history.ui.helper.HistorySeasonSelectedListener
import com.bradara.android.core.history.ui.component.viewholder.season.HistoryAllSeasonsCardGridAdapter
import com.bradara.android.core.history.ui.component.viewholder.season.HistoryAllSeasonsCardViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * The seasons of one decade as a grid; a tapped season goes to [onSeasonSelected].
 */
class HistoryAllSeasonsCardAdapterDelegate(
    private val onSeasonSelected: (HistorySeasonsPickerItemViewModel) -> Unit,
) : AbsListItemAdapterDelegate<HistoryAllSeasonsCardViewModel, Any, HistoryAllSeasonsCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryAllSeasonsCardViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistoryAllSeasonsCardViewHolder =
        HistoryAllSeasonsCardViewHolder(
            HistoryAllSeasonsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // This is set once per view holder, at creation, so rebinding for another decade
            // reuses the same listener.
            selectedListener = object : HistorySeasonSelectedListener {
                override fun onSeasonSelected(item: HistorySeasonsPickerItemViewModel) {
                    // The qualified this picks the delegate's lambda property. An unqualified call
                    // would resolve to this listener's own onSeasonSelected method and call
                    // itself.
                    this@HistoryAllSeasonsCardAdapterDelegate.onSeasonSelected(item)
                }
            }
        }

    override fun onBindViewHolder(
        item: HistoryAllSeasonsCardViewModel,
        viewHolder: HistoryAllSeasonsCardViewHolder,
        payloads: MutableList<Any>,
    ) {
        viewHolder.binding.historyAllSeasonsTitle.text = item.title
        // A new grid adapter per bind means a recycled card never shows the seasons of the decade
        // it held before.
        viewHolder.binding.historyAllSeasonsGrid.adapter =
            HistoryAllSeasonsCardGridAdapter(viewHolder.itemView.context, item.items).apply {
                selectedListener = viewHolder.selectedListener
            }
    }
}
