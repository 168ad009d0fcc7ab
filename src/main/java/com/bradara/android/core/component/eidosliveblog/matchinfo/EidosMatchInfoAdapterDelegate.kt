/*
 * Renders match info cards in the live blog list. It claims any wrapped item whose data is a
 * MatchInfoViewModel, inflates card_match_info into a binding, gives the holder the competition
 * theme and binds the item's data.
 */
package com.bradara.android.core.component.eidosliveblog.matchinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.databinding.CardMatchInfoBinding
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardViewHolder
import com.bradara.uel.R

internal class EidosMatchInfoAdapterDelegate(
    private val competitionTheme: CompetitionTheme
) :
    AbsListItemAdapterDelegate<PostWrapperViewModel<MatchInfoViewModel>, PostWrapperViewModel<*>, MatchInfoCardViewHolder>() {

    /**
     * The match depends only on the runtime type of data, because the wrapper's generic type is
     * erased. Position and the list are ignored.
     */
    override fun isForViewType(item: PostWrapperViewModel<*>, items: MutableList<PostWrapperViewModel<*>>, position: Int): Boolean {
        return item.data is MatchInfoViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): MatchInfoCardViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        val binding = CardMatchInfoBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_match_info, parent, false))
        return MatchInfoCardViewHolder(binding, competitionTheme)
    }

    override fun onBindViewHolder(
        item: PostWrapperViewModel<MatchInfoViewModel>,
        viewHolder: MatchInfoCardViewHolder,
        items: MutableList<Any>
    ) {
        // The payload list is ignored, so every bind redraws the whole card.
        viewHolder.bindViewModel(item.data)
    }
}
