/*
 * Claims LineupViewModel items and draws them on the shared LineUpCardViewHolder. The holder takes
 * the competition theme once, at creation, rather than at each bind.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.card.LineUpCardViewHolder

/**
 * Shows a match's lineups on the lineup card of the match centre.
 */
class HistoryLineUpCardDelegate(
    private val competitionTheme: CompetitionTheme
) : AbsListItemAdapterDelegate<LineupViewModel, Any, LineUpCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is LineupViewModel

    override fun onCreateViewHolder(parent: ViewGroup): LineUpCardViewHolder =
        LineUpCardViewHolder.create(parent, competitionTheme)

    override fun onBindViewHolder(
        item: LineupViewModel,
        viewHolder: LineUpCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // Binding passes only the model, because the view holder already holds the theme.
        viewHolder.bind(item)
    }
}
