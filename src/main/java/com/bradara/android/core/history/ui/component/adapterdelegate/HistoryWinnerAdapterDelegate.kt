/*
 * Draws one winner row and tells the holder whether it is the first or last row, based on the
 * holder's position in its bound adapter.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.history.ui.component.viewholder.winner.HistoryWinnerCardViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A winning club of the competition, as a row of the winners list.
 */
class HistoryWinnerAdapterDelegate :
    AbsListItemAdapterDelegate<HistoryWinnersCardHeaderViewModel, Any, HistoryWinnerCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryWinnersCardHeaderViewModel

    override fun onCreateViewHolder(parent: ViewGroup): HistoryWinnerCardViewHolder =
        HistoryWinnerCardViewHolder.create(parent)

    override fun onBindViewHolder(
        item: HistoryWinnersCardHeaderViewModel,
        viewHolder: HistoryWinnerCardViewHolder,
        payloads: MutableList<Any>,
    ) {
        // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound to an adapter;
        // the <= 0 test below treats that case as first.
        val position = viewHolder.bindingAdapterPosition
        val itemCount = viewHolder.bindingAdapter?.itemCount ?: 0
        // For example, with 5 items position 0 is first and position 4 is last, and a lone item at
        // position 0 is both.
        viewHolder.bind(item, isFirst = position <= 0, isLast = position == itemCount - 1)
    }
}
