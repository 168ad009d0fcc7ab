/*
 * Lets a delegate-based list show MatchWrapper items as match cards. The match view theme and the
 * competition theme are fixed when the delegate is built and applied to every card it binds.
 * Unlike the other spectator delegates, it does not override onViewRecycled, so recycled match
 * holders are not explicitly unbound.
 */
package com.bradara.android.core.component.spectator.adapter

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.card.MatchCardViewHolder
import com.bradara.android.core.ui.view.match.MatchViewTheme

class SpectatorMatchCardAdapterDelegate(
    val theme: MatchViewTheme,
    val competitionUiTheme: CompetitionTheme
) : AbsListItemAdapterDelegate<MatchWrapper, Any, MatchCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // Every MatchWrapper in the list is claimed here, whatever its position or neighbouring
        // items.
        return item is MatchWrapper
    }

    override fun onBindViewHolder(
        item: MatchWrapper,
        viewHolder: MatchCardViewHolder,
        payload: List<Any>
    ) {
        // The same two theme objects are passed on every bind. Changing the look of the cards
        // means building a new delegate, and the payload is not consulted.
        viewHolder.displayMatchWrapper(item, theme, competitionUiTheme)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MatchCardViewHolder {
        return MatchCardViewHolder.create(parent)
    }
}
