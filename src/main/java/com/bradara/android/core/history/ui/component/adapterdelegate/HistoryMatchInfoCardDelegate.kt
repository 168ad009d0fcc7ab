/*
 * Claims MatchInfoViewModel items and draws them on the match info card view holder. The row is
 * inflated from the card_match_info layout and then bound with CardMatchInfoBinding.bind, rather
 * than through the binding's own inflate. The competition theme is given to the holder once, at
 * creation.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.matchinfo.MatchInfoViewModel
import com.bradara.android.core.databinding.CardMatchInfoBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardViewHolder
import com.bradara.uel.R

/**
 * Shows a match's info (stadium, referees, attendance) on the match info card of the live blog.
 */
internal class HistoryMatchInfoCardDelegate(
    private val competitionTheme: CompetitionTheme
) : AbsListItemAdapterDelegate<MatchInfoViewModel, Any, MatchInfoCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is MatchInfoViewModel

    /**
     * The layout is inflated with attachToRoot false, so the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        MatchInfoCardViewHolder(
            CardMatchInfoBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_match_info, parent, false)),
            competitionTheme
        )

    override fun onBindViewHolder(
        item: MatchInfoViewModel,
        viewHolder: MatchInfoCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bindViewModel(item)
    }
}
